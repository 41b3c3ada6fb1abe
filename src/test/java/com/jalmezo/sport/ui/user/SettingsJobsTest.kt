/*
 * Robolectric tests for the user settings screens and the preference store behind them. They cover
 * per-device setting values, a setting dialog after the screen is recreated, the language and
 * region pickers, opening an external app, clearing the cache, and removing an account through a
 * local server. Most tests build one activity with Robolectric, click a row or view, and then
 * check preferences, started intents or toasts. The tests share only the Robolectric application
 * and the preference objects that getPreference and getPreferences return.
 */
package com.jalmezo.sport.ui.user

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import app.network.ApiNetProvider
import app.settings.LocaleHelper
import com.garvefen.base.ext.getPreferences
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobifitnessglobal.App
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.garvefen.net.NetManager
import com.garvefen.sport.ui.main.competition.service.PersonalService
import com.garvefen.user.await
import com.garvefen.user.clickRow
import com.garvefen.user.go
import com.garvefen.user.route
import com.garvefen.user.startedActivity
import com.garvefen.user.signUp
import com.garvefen.user.ui.login.LoginViewModel
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.regionCodes
import com.jalmezo.sport.R
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings, setting details, language, region and third-party apps, through the screens and UserSettings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsJobsTest {
    /**
     * The Robolectric application, whose context feeds LocaleHelper, the shadowed package manager
     * and the cache directory used below.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun settingDetailsAreKeptPerMachine() {
        val settings = getPreference()
        // Values written after setCurrentDevice(1) belong to device 1, so switching devices later
        // reads a separate set of values.
        settings.setCurrentDevice(1)
        settings.setRecordThreshold(50)
        settings.setPrepareTime(5)
        settings.setAutoPause(30)
        settings.setAutoFinish(3)
        assertEquals(50, settings.getRecordThreshold())
        assertEquals(5, settings.getPrepareTime())
        assertEquals(30, getPreferences().getAutoPauseTime())
        // The stored autoFinish of 3 reads back as 180 here, which is 3 × 60.
        assertEquals("minutes are handed on as seconds", 180, getPreferences().getAutoStopTime())

        settings.setCurrentDevice(0)
        // Device 0's getters still return its own values after the writes to device 1: threshold
        // 0, prepare time 3 and the "/500m" pace unit.
        assertEquals("the rowing machine keeps its own values", 0, settings.getRecordThreshold())
        assertEquals(3, settings.getPrepareTime())
        assertEquals("/500m", settings.getSpeedUnit())
    }

    @Test
    @Config(application = App::class, shadows = [AppServiceHost::class])
    fun aSettingDialogClosesWhenTheScreenIsRecreated() {
        getPreference().setCurrentDevice(1)
        // The screen starts with extra "type" = 3, and clicking row 1 must add a fragment tagged
        // with SettingActivity's class name.
        val controller = Robolectric.buildActivity(SettingDetailsActivity::class.java, Intent(app, SettingDetailsActivity::class.java).putExtra("type", 3)).setup()
        clickRow(controller.get().findViewById(R.id.rv_setting_detail), 1)
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag(SettingActivity::class.java.name))
        controller.recreate()
        // Idling the main looper lets the work queued by recreate() run before the fragment lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(SettingActivity::class.java.name))
    }

    @Test
    fun languagePickerSavesTheLanguageAndRestartsTheMainScreen() {
        // Routes "/app/main" to SettingActivity, so the restart that follows a language pick lands
        // on a class that startedActivity() can check.
        route("/app/main", SettingActivity::class.java)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Row 0 must set English/US in LocaleHelper and also "en" as headLanguage in the
        // preference.
        clickRow(activity.findViewById(R.id.rv_language), 0)
        assertEquals("en", LocaleHelper.getLanguage(app))
        assertEquals("US", LocaleHelper.getCountry(app))
        assertEquals("en", getPreference().headLanguage)
        assertEquals(SettingActivity::class.java.name, startedActivity().component!!.className)
    }

    @Test
    fun areaPickerStoresTheRegionAndCloses() {
        val activity = Robolectric.buildActivity(AreaActivity::class.java).setup().get()
        // Row index 1 must store regionCodes[1], and the picker then finishes itself.
        clickRow(activity.findViewById(R.id.rv_area), 1)
        assertEquals(regionCodes[1], getPreference().currentArea)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thirdPartyAppOpensOnlyWhenInstalled() {
        val activity = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().get()
        // The Zwift package is not installed yet, so the click shows only the toast text below.
        activity.findViewById<View>(R.id.linear_zwift).performClick()
        assertEquals("本机无APP请下载后重试", ShadowToast.getTextOfLatestToast())

        val zwift = "com.zwift.android.prod"
        val pm = shadowOf(app.packageManager)
        // Installing the package and giving it an ACTION_MAIN/CATEGORY_LAUNCHER activity lets the
        // package manager resolve a launch intent, so the second click starts that package.
        pm.installPackage(PackageInfo().apply { packageName = zwift })
        val main = ComponentName(zwift, "$zwift.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        activity.findViewById<View>(R.id.linear_zwift).performClick()
        assertEquals(zwift, shadowOf(activity).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun clearCacheDeletesTheCachedFiles() {
        val cached = File(app.cacheDir, "images/a.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        // SettingActivity is created with its plain constructor only to call deleteRecursively;
        // the file nested under images/ shows that subdirectories are emptied too.
        SettingActivity().deleteRecursively(app.cacheDir)
        assertFalse(cached.exists())
    }

    @Test
    fun deleteAccountRemovesItFromTheServer() {
        // The server runs for the whole test, and the finally block stops it even when an
        // assertion fails.
        val server = LocalServer.startForApp()
        try {
            signUp(server, "fay@mail.example", "secret12")
            // Retrofit gets the same environment config and ApiNetProvider as the app, so
            // unregister() reaches the local server.
            val retrofit = NetManager.getRetrofit(EnvironmentSwitcher.getpowerNetConfigEnvironment(app, false), ApiNetProvider(app))
            // as the settings screen's "delete account" row calls it
            runBlocking { retrofit.create(PersonalService::class.java).unregister() }
            val vm = LoginViewModel()
            vm.getUserInfo(LoginRequest(account = "fay@mail.example", password = "secret12")).go()
            // A login with the same credentials that yields false shows the account is gone on the
            // server.
            assertEquals(false, vm.emaiLoginLiveData.await())
        } finally {
            server.stop()
        }
    }
}
