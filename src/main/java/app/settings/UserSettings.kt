/*
 * Holds a user's account fields and per-device workout settings. Simple fields go through the
 * preference delegates. Workout settings live as one JSON string that getSettings2 parses into a
 * SettingResponse with one SettingItem per device type. Each setter reads that object, changes the
 * item for the current device and writes the whole JSON back, so a change is lost unless
 * saveSettings follows it. The many one-line accessors return the same values under other names.
 */
package app.settings

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.garvefen.base.ext.getPreferences
import com.garvefen.base.ext.toJson
import com.garvefen.base.ui.base.BaseApplication
import com.google.gson.Gson
import com.jalmezo.base.data.response.SettingContent
import com.jalmezo.base.data.response.SettingItem
import com.jalmezo.base.data.response.SettingResponse
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.languageCodes

/**
 * describe:setting
 */
class UserSettings {
    /**
     * Default shared preferences of the application instance; tokenSavedAt and the "deviceType"
     * key read and write it directly.
     */
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance())

    val preferenceLazy: SharedPreferences get() = preferences

    @get:JvmName("tokenValue") @set:JvmName("tokenValue")
    var token by StringPrefDelegate("")

    @set:JvmName("refreshTokenValue")
    var refreshToken by StringPrefDelegate("")

    @get:JvmName("userIdValue") @set:JvmName("userIdValue")
    var userId by StringPrefDelegate("")

    var mobi_Id by IntPrefDelegate(-1)

    @get:JvmName("emailValue") @set:JvmName("emailValue")
    var email by StringPrefDelegate("")

    /** Kept in memory for the sign-up and password steps, never written to the preferences. */
    @get:JvmName("passwordValue") @set:JvmName("passwordValue")
    var password: String = ""

    var avatar by StringPrefDelegate("")

    var weight by IntPrefDelegate(0)

    var height by IntPrefDelegate(0)

    var age by StringPrefDelegate("")

    var birthday by StringPrefDelegate("")

    var gender by BooleanPrefDelegate(false)

    var nickname by StringPrefDelegate("")

    /**
     * Default comes from the locale's country at the time this object is built.
     */
    var currentArea by StringPrefDelegate(LocaleHelper.getCountry(BaseApplication.instance()))

    /**
     * Defaults to the locale language when languageCodes contains it, otherwise to "en".
     */
    var headLanguage by StringPrefDelegate(if (languageCodes.contains(LocaleHelper.getLanguage(BaseApplication.instance()))) { LocaleHelper.getLanguage(BaseApplication.instance()) } else "en")

    var openid by StringPrefDelegate("")

    var unionid by StringPrefDelegate("")

    var courseName by StringPrefDelegate("")

    fun getAccessToken(): String? = token
    /**
     * Unlike setRefreshToken, this also stamps tokenSavedAt with the current time, so the token
     * and its timestamp change together.
     */
    fun setAccessToken(value: String?) {
        token = value
        tokenSavedAt = System.currentTimeMillis()
    }

    /** When the access token was stored (ms), which tells when it runs out. */
    var tokenSavedAt: Long
        get() = preferences.getLong("tokenSavedAt", 0L)
        set(value) = preferences.edit().putLong("tokenSavedAt", value).apply()
    fun getToken(): String? = token
    fun setRefreshToken(value: String?) { refreshToken = value }

    fun getUserId(): String? = userId
    fun userId(): String? = userId
    fun setUserId(value: String?) { userId = value }

    @get:JvmName("mobiIdValue")
    val mobiId: Int get() = mobi_Id
    fun getMobiId(): Int = mobi_Id
    fun mobiId(): Int = mobi_Id
    fun currentMobiId(): Int = mobi_Id
    fun setMobiId(value: Int) { mobi_Id = value }

    fun getEmail(): String? = email
    fun getPassword(): String? = password
    val username: String? get() = email
    fun userName(): String? = email

    fun avatar(): String? = avatar
    fun avatarUrl(): String? = avatar
    fun getAvatarUrl(): String? = avatar
    fun nickname(): String? = nickname
    fun getNickName(): String? = nickname
    fun weight(): Int = weight
    fun height(): Int = height

    @get:JvmName("regionCodeValue")
    val regionCode: String? get() = currentArea
    fun getRegionCode(): String? = currentArea
    fun getAreaCode(): String? = currentArea

    /**
     * This alias and those below it call getCurrentDevice, so each read parses the settings JSON
     * and may write it back.
     */
    @get:JvmName("deviceTypeValue")
    val deviceType: Int get() = getCurrentDevice()
    fun getDeviceType(): Int = getCurrentDevice()
    fun deviceType(): Int = getCurrentDevice()
    fun setDeviceType(deviceType: Int) = setCurrentDevice(deviceType)
    val workoutMode: Int get() = getCurrentDevice()

    val settingsData: SettingResponse get() = getSettings2()
    fun getSetting(): SettingResponse = getSettings2()
    fun getSettings(): SettingResponse = getSettings2()
    fun speedUnit(): String = getSpeedUnit()

    // 记录阈值 (meters), 准备时间 (seconds), 自动完成时间 (minutes) under the names the screens use
    val keepDistance: Int get() = getRecordThreshold()
    /**
     * These read the item for the current device. With no matching item the prepare time falls
     * back to 3, the speed unit to "km/h", and the threshold and auto-finish time to 0.
     */
    fun getKeep(): Int = getRecordThreshold()
    fun getDistanceTipMeters(): Int = getRecordThreshold()
    val readyTime: Int get() = getPrepareTime()
    fun preStartCountDown(): Int = getPrepareTime()
    fun getTimeTipSeconds(): Int = getPrepareTime()
    fun getAutoStopMinutes(): Int = getAutoFinish()
    fun courseName(): String? = courseName

    /** The player that a random-player request leaves out: this user. */
    fun getRandomPlayerKey(): String? = userId

    /**
     * The whole settings object as JSON; an empty value means no settings have been saved yet.
     */
    private var settingJson by StringPrefDelegate("")
    fun saveSettings(newSet: com.jalmezo.base.data.response.SettingResponse) {
        val json = newSet.toJson()
        settingJson = json
    }
    /**
     * Returns a new object on each call, parsed from settingJson, so callers must pass their
     * changes to saveSettings for them to stick. On first use it builds defaults for device types
     * 0 to 3: type 0 uses "/500m" and the others "km/h", with all other fields left at SettingItem
     * defaults.
     */
    fun getSettings2(): SettingResponse {
        return if (settingJson.isNullOrEmpty()) {
            val newSet = SettingResponse(
                content = SettingContent(
                    settings = mutableListOf(
                        SettingItem(speed_unit = "/500m", device_type = 0),
                        SettingItem(speed_unit = "km/h", device_type = 1),
                        SettingItem(speed_unit = "km/h", device_type = 2),
                        SettingItem(speed_unit = "km/h", device_type = 3)
                    )
                )
            )
            // Saving the defaults at once makes later calls parse this same list instead of
            // building it again.
            saveSettings(newSet)
            newSet
        } else {
            // SettingResponseType supplies the generic type Gson needs to build the
            // SettingResponse.
            Gson().fromJson<SettingResponse>(settingJson, SettingResponseType().type)
        }
    }

    // 自动完成时间
    fun getAutoFinish(): Int = getSettings2().content.settings.find { it.device_type == getPreference().getCurrentDevice() }?.auto_finish ?: 0

    // 准备时间
    fun getPrepareTime(): Int = getSettings2().content.settings.find { it.device_type == getPreference().getCurrentDevice() }?.prepare_time ?: 3

    // 记录阈值
    fun getRecordThreshold(): Int = getSettings2().content.settings.find { it.device_type == getPreference().getCurrentDevice() }?.record_threshold ?: 0

    // 速度单位
    fun getSpeedUnit(): String = getSettings2().content.settings.find { it.device_type == getPreference().getCurrentDevice() }?.speed_unit ?: "km/h"

    // 当前设备，以本地缓存的 deviceType 为准
    fun getCurrentDevice(): Int {
        // The "deviceType" key wins over the current_device stored in the JSON. For example, key 2
        // with current_device 0 rewrites current_device to 2 and saves. A missing key reads as 0.
        val settingsResponse = getSettings2()
        val deviceType = preferences.getInt("deviceType", 0)
        if (deviceType != settingsResponse.content.current_device) {
            settingsResponse.content.current_device = deviceType
            saveSettings(settingsResponse)
        }
        return deviceType
    }

    /**
     * Matches on the device type from getPreference(). When no item has that type, nothing changes
     * but the JSON is still saved. The value also goes to setAutoPauseTime.
     */
    fun setAutoPause(autoPause: Int) {
        val settingsResponse = getSettings2()
        settingsResponse.content.settings.find { it.device_type == getPreference().getCurrentDevice() }?.auto_pause = autoPause
        saveSettings(settingsResponse)
        getPreferences().setAutoPauseTime(autoPause)
    }
    fun setAutoFinish(autoFinish: Int) {
        val settingsResponse = getSettings2()
        settingsResponse.content.settings.find { it.device_type == getPreference().getCurrentDevice() }?.auto_finish = autoFinish
        saveSettings(settingsResponse)
        // The settings keep the value as entered, while the auto-stop time gets it times 60, so 5
        // becomes 300.
        getPreferences().setAutoStopTime(autoFinish * 60)
    }
    fun setPrepareTime(prepareTime: Int) {
        val settingsResponse = getSettings2()
        settingsResponse.content.settings.find { it.device_type == getPreference().getCurrentDevice() }?.prepare_time = prepareTime
        saveSettings(settingsResponse)
    }
    fun setRecordThreshold(recordThreshold: Int) {
        val settingsResponse = getSettings2()
        settingsResponse.content.settings.find { it.device_type == getPreference().getCurrentDevice()  }?.record_threshold = recordThreshold
        saveSettings(settingsResponse)
    }

    /**
     * Writes both the JSON current_device and the "deviceType" key, so a following
     * getCurrentDevice finds them equal and saves nothing.
     */
    fun setCurrentDevice(currentDevice: Int) {
        val settingsResponse = getSettings2()
        settingsResponse.content.current_device = currentDevice
        saveSettings(settingsResponse)
        preferences.edit().putInt("deviceType", currentDevice).apply()
    }
}
