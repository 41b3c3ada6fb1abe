/*
 * Starts a local server and builds the app's Retrofit, then turns names into signed-up,
 * chat-logged-in members and lets tests switch which member is current. member() runs the whole
 * path in order: it asks for a verification code, registers with the mailed code, takes an access
 * token, fetches chat credentials through MessageModel, then initialises the IM layer and logs in.
 * The signed-in user lives in app preferences and the chat client's current device, which is
 * global state, so use() must come before anything done as a member. await, until and heard wait
 * on LiveData, any condition or ImBus events by idling the main looper, and stop() must run after
 * each test.
 */
package com.garvefen.im

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import app.network.ApiNetProvider
import com.garvefen.im_interface.ImBus
import com.garvefen.message.data.MessageModel
import com.garvefen.message.data.MessageService
import com.garvefen.net.NetManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hyphenate.chat.EMClient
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

/** The local server, the app's Retrofit and phones whose users sign up and log in to the chat as the app does. */
class ChatFixture {
    /**
     * The server starts as soon as a ChatFixture is constructed, so every instance needs a
     * matching stop().
     */
    val server: LocalServer = LocalServer.startForApp()
    val app = RuntimeEnvironment.getApplication()
    val retrofit: Retrofit = NetManager.getRetrofit(EnvironmentSwitcher.getpowerNetConfigEnvironment(app, false), ApiNetProvider(app))

    /**
     * Holds exactly what use() writes back into preferences; token is the access token taken from
     * o/token/.
     */
    class Member(val name: String, val id: String, val mobi: Int, val token: String)

    fun stop() {
        // The device type is reset to 0 and the proxy properties are cleared so that no later test
        // in the same JVM inherits them.
        getPreference().setDeviceType(0)
        server.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /** Makes this member's phone the one in use and the app's signed-in user. */
    fun use(m: Member) {
        // The chat client's device is switched first, so chat calls made after use() act as this
        // member.
        EMClient.useDevice(m.name)
        getPreference().setAccessToken(m.token)
        getPreference().setUserId(m.id)
        getPreference().setMobiId(m.mobi)
        getPreference().nickname = m.name
    }

    /** Signs up on the server, then logs in to the chat as MainActivity does with MessageModel's token. */
    fun member(name: String): Member {
        val email = "$name@mail.example"
        post("themis/common/send_verify_code/", mapOf("email" to email))
        // The code is read back from the server's mail for this address, so send_verify_code must
        // already have run.
        val user = post("themis/user/register_email/", mapOf("email" to email, "password" to "secret1", "code" to server.lastMailedCode(email)))
        val token = post("o/token/", LoginRequest(username = email, password = "secret1"))["access_token"].asString
        val m = Member(name, user["id"].asString, user["mobi_id"].asInt, token)
        // use(m) runs before fetchToken so the chat credentials are fetched while this member is
        // the signed-in user.
        use(m)
        val model = MessageModel(retrofit.create(MessageService::class.java))
        model.fetchToken()
        // Blocks until the token LiveData holds a value, or fails after about five seconds.
        val im = await(model.token)
        IMProvider(im.easemob_key).init(app)
        MobiIM.init(app, m.mobi)
        MobiIM.login(im.username, im.password)
        return m
    }

    /**
     * Always posts JSON to the same fixed host and returns only the response's "data" object; an
     * empty body or a missing "data" throws and fails the test.
     */
    private fun post(path: String, body: Any): JsonObject {
        val request = Request.Builder().url("http://api.beta.example/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)["data"].asJsonObject
        }
    }

    /** Runs the main looper until the value is there and passes the check. */
    fun <T> await(live: LiveData<T>, check: (T) -> Boolean = { true }): T {
        // Makes 500 tries with a 10 ms sleep between them, so it gives up after at least five
        // seconds; idling first lets values posted to the main thread land.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null value never passes, even with the default check that accepts anything.
            live.value?.let { if (check(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing arrived")
    }

    /**
     * Polls the same way as await, but for a condition that is not held in a LiveData.
     */
    fun until(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("it did not happen")
    }

    /** Everything of type T that goes over ImBus from now on. */
    fun <T : Any> heard(type: Class<T>): List<T> {
        // The owner is RESUMED and never destroyed, so the receiver stays active for the rest of
        // the test.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val events = mutableListOf<T>()
        ImBus.receive(owner, type) { events.add(it) }
        // The returned list is live: it keeps growing after the call returns, so callers poll it
        // with until.
        return events
    }
}
