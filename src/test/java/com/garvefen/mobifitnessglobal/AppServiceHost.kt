package com.garvefen.mobifitnessglobal

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host's part of binding one of the app's own services (BIND_AUTO_CREATE), as Android does it:
 * the service is created once and its binder reaches the caller on the main thread. Robolectric
 * alone hands a null binder, which the app's device module (bound at start) cannot take.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class AppServiceHost : ShadowContextImpl() {
    @Implementation
    public override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val cls = intent.component?.className?.let { Class.forName(it) }
        if (cls == null || !Service::class.java.isAssignableFrom(cls)) return super.bindService(intent, conn, flags)
        Handler(Looper.getMainLooper()).post {
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(cls) { Robolectric.buildService(cls as Class<Service>, intent).create().get() }
            conn.onServiceConnected(intent.component, service.onBind(intent))
        }
        return true
    }

    companion object {
        private val services = HashMap<Class<*>, Service>()
    }
}
