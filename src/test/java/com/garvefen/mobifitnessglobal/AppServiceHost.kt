package com.garvefen.mobifitnessglobal

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host's part of starting and binding one of the app's own services, as Android does it: the
 * service is created once, each start reaches its onStartCommand and a bind (BIND_AUTO_CREATE)
 * hands its binder to the caller, on the main thread. Robolectric alone only records a start and
 * hands a null binder, which the app's device module (bound at start) cannot take.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class AppServiceHost : ShadowContextImpl() {
    @Implementation
    public override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        if (!ownService(intent)) return super.bindService(intent, conn, flags)
        Handler(Looper.getMainLooper()).post { conn.onServiceConnected(intent.component, service(intent).onBind(intent)) }
        return true
    }

    @Implementation
    public override fun startService(intent: Intent): ComponentName? = super.startService(intent).also { start(intent) }

    @Implementation
    public override fun startForegroundService(intent: Intent): ComponentName? = super.startForegroundService(intent).also { start(intent) }

    private fun start(intent: Intent) {
        if (ownService(intent)) Handler(Looper.getMainLooper()).post { service(intent).onStartCommand(intent, 0, ++startId) }
    }

    private fun ownService(intent: Intent) =
        intent.component?.className?.let { Service::class.java.isAssignableFrom(Class.forName(it)) } == true

    companion object {
        /** The services of the running Application (each test has one of its own). */
        private val services = HashMap<Pair<Any, String>, Service>()
        private var startId = 0

        @Suppress("UNCHECKED_CAST")
        private fun service(intent: Intent): Service = services.getOrPut(RuntimeEnvironment.getApplication() to intent.component!!.className) {
            Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().get()
        }
    }
}
