package com.garvefen.mobifitnessglobal

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.garvefen.user.appRetrofit
import com.garvefen.user.clickRow
import com.garvefen.user.startedActivity
import com.jalmezo.sport.data.api.service.UserService
import com.jalmezo.sport.ui.user.SettingActivity
import com.jalmezo.sport.ui.user.SettingDetailsActivity
import kotlinx.coroutines.runBlocking
import com.garvefen.user.ui.WelcomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ui.deeplink.DeepLinkActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The program in its host: App boots from the manifest, the launcher's splash signs in a user made
 * on the server replacement, and the main screen shows its four tabs. Each screen is written to
 * target/screens/ and its visible texts to the console (README: "Starting the program").
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val server = LocalServer.startForApp()

    @After
    fun stop() = server.stop()

    @Test
    fun theAppSignsInAndEachTabShowsTheServersData() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals("App starts its service", MainAppService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val email = "start@mail.example"
        post("themis/common/send_verify_code/", mapOf("email" to email))
        val user = post("themis/user/register_email/", mapOf("email" to email, "password" to "secret12", "code" to server.lastMailedCode(email)))

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("the splash opens the sign-in panel", show(welcome, "1-welcome").contains("Sign up"))
        welcome.findViewById<View>(com.garvefen.user.R.id.tvSignIn).performClick()
        idle()
        welcome.findViewById<EditText>(com.garvefen.user.R.id.etEmail).setText(email)
        welcome.findViewById<EditText>(com.garvefen.user.R.id.etPassword).setText("secret12")
        show(welcome, "2-sign-in")
        assertTrue("the password box shows beside its Show label", welcome.findViewById<EditText>(com.garvefen.user.R.id.etPassword).width > 0)
        welcome.findViewById<View>(com.garvefen.user.R.id.tvConfirm).performClick()

        val started = startedActivity()
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("the sign-in keeps the user's name (rooms, results)", "start", getPreference().nickname())
        val home = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        val main = home.get()
        val nav = main.findViewById<BottomNavigationView>(R.id.navView)
        // what each tab shows first, as the server has it: the official workouts, the plan overview
        // of a user with no plan, the seed's course, and the account
        val tabs = mapOf(
            R.id.navigation_main to listOf("Featured by Mobi", "1 workouts"),
            R.id.navigation_plan to listOf("No plan yet", "0 users have made their own plan"),
            R.id.navigation_class to listOf("Rowing basics"),
            R.id.navigation_profile to listOf("start", "ID：" + user["mobi_id"].asInt)
        )
        for ((i, tab) in tabs.entries.withIndex()) {
            nav.selectedItemId = tab.key
            val texts = show(main, "${i + 3}-tab-" + main.resources.getResourceEntryName(tab.key))
            assertTrue(texts.toString(), texts.containsAll(tab.value))
        }

        // the machine chosen in the settings reaches the server through the app's own service
        // (MainAppService, started by App), which then has the main screen restart for it: Android
        // hands the restart to the one main screen that the manifest keeps (singleTask), and its
        // Sport tab then offers the bike's pages
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(com.jalmezo.sport.R.id.iv_setting).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, startedActivity()).setup().get()
        idle()
        clickRow(settings.findViewById(com.jalmezo.sport.R.id.rv_setting), 0)
        val machines = Robolectric.buildActivity(SettingDetailsActivity::class.java, startedActivity()).setup().get()
        idle()
        clickRow(machines.findViewById(com.jalmezo.sport.R.id.rv_setting_detail), 1)
        val restart = startedActivity()
        assertEquals("SWITCH_DEVICE", restart.getStringExtra("SWITCH_DEVICE"))
        val setting = runBlocking { appRetrofit().create(UserService::class.java).getSetting() }
        assertEquals(1, setting.data!!.content.current_device)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(restart.component!!, 0).launchMode)
        home.newIntent(restart)
        nav.selectedItemId = R.id.navigation_main
        assertTrue(show(main, "7-bike").contains(main.getString(com.jalmezo.sport.R.string.real_scene)))

        // a recreated main screen shows one tab, not the restored ones beside new ones
        home.recreate()
        val again = home.get()
        show(again, "8-recreated")
        assertEquals(1, again.supportFragmentManager.fragments.count { it.id == R.id.container && it.isVisible })

        // leaving (MainActivity keeps the rule in finishAfterTransition) takes a second try within two seconds
        again.finishAfterTransition()
        assertEquals(again.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
        again.finishAfterTransition()
        assertTrue(again.isFinishing)
    }

    private fun post(path: String, body: Any): JsonObject {
        val request = Request.Builder().url("http://api.beta.example/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)["data"].asJsonObject
        }
    }
}

/** A new user signs in from the welcome screen's phone link with a texted code (a JVM of its own: ARouter keeps the first Application). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneSignInTest {
    private val server = LocalServer.startForApp()

    @After
    fun stop() = server.stop()

    @Test
    fun aNewUserSignsInWithAPhoneNumberAndATextedCode() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        welcome.findViewById<View>(com.garvefen.user.R.id.tvPhoneSignIn).performClick()
        idle()
        welcome.findViewById<EditText>(com.garvefen.user.R.id.tv_phone).setText("5550100")
        welcome.findViewById<View>(com.garvefen.user.R.id.tv_get_code).performClick()
        idle()
        welcome.findViewById<EditText>(com.garvefen.user.R.id.tv_code).setText(server.lastMailedCode("5550100"))
        welcome.findViewById<CheckBox>(com.garvefen.user.R.id.agree_privacy).isChecked = true
        show(welcome, "phone-sign-in")
        welcome.findViewById<View>(com.garvefen.user.R.id.tv_login).performClick()
        assertEquals(MainActivity::class.java.name, startedActivity().component!!.className)
        assertTrue("the new account's id is stored", getPreference().getMobiId() > 0)

        // the profile that follows a sign-up: its birthday picker closes when the screen is recreated
        val profile = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(app, DeepLinkActivity::class.java).putExtra("open_fragment", "/login/profile")).setup()
        idle()
        profile.get().findViewById<View>(com.garvefen.user.R.id.tvBirthday).performClick()
        show(profile.get(), "profile-birthday")
        profile.recreate()
        show(profile.get(), "profile-recreated")
        assertTrue(profile.get().supportFragmentManager.findFragmentById(com.jalmezo.base.R.id.container)!!.childFragmentManager.fragments.isEmpty())
    }
}

/** Runs the main looper a while, so the app's calls to the server come back. */
private fun idle(ms: Long = 1500) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Writes the screen to target/screens/[name].png and its visible texts to the console. */
private fun show(activity: Activity, name: String): List<String> {
    idle()
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/screens").mkdirs()
    File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val texts = ArrayList<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().trim()
        if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c))
    }
    walk(root)
    println("== $name: " + texts.joinToString(" | "))
    return texts
}
