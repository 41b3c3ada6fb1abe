package com.jalmezo.sport.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import app.network.ApiNetProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvefen.net.NetManager
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.time.Duration

/** The local server with a signed-in user, and the app's Retrofit on it, as the screens' tests use them. */
class AppServer(name: String, deviceType: Int) {
    val server: LocalServer = LocalServer.startForApp()
    val retrofit: Retrofit = NetManager.getRetrofit(
        EnvironmentSwitcher.getpowerNetConfigEnvironment(RuntimeEnvironment.getApplication(), false),
        ApiNetProvider(RuntimeEnvironment.getApplication())
    )

    init {
        val email = "$name@mail.example"
        post("themis/common/send_verify_code/", mapOf("email" to email))
        val user = post("themis/user/register_email/", mapOf("email" to email, "password" to "secret1", "code" to server.lastMailedCode(email)))
        val token = post("o/token/", LoginRequest(username = email, password = "secret1"))
        getPreference().setAccessToken(token["access_token"].asString)
        getPreference().setRefreshToken(token["refresh_token"].asString)
        getPreference().setUserId(user["id"].asString)
        getPreference().setMobiId(user["mobi_id"].asInt)
        getPreference().setDeviceType(deviceType)
    }

    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    private fun post(path: String, body: Any): JsonObject {
        val request = Request.Builder().url("http://api.beta.example/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)["data"].asJsonObject
        }
    }

    fun stop() {
        // the preferences object outlives a test: the other tests expect the default machine
        getPreference().setDeviceType(0)
        server.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    companion object {
        /** Runs the main looper until the live data holds a value that passes, as a screen would see it. */
        fun <T> await(liveData: LiveData<T>, passes: (T) -> Boolean = { true }): T {
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                liveData.value?.let { if (passes(it)) return it }
                check(System.currentTimeMillis() < deadline) { "gave up waiting; last value ${liveData.value}" }
                Thread.sleep(5)
            }
        }
    }
}

/** Runs the main looper, its clock following real time (the app's Rx timers and frames), until [done]. */
fun until(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** The same for [ms] of real time. */
fun idle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    until { System.currentTimeMillis() >= end }
}
