package com.garvefen.base.util

import com.garvefen.base.constants.OrientationTypeEnum
import com.garvefen.base.ext.SharedPreferenceDelegate
import com.garvefen.base.ui.base.BaseApplication
import com.jalmezo.base.ext.getPreference

/**
 * The app's own preferences (in the default preferences file, beside the user's settings).
 */
class SharedPreferencesUtil {
    private val context = BaseApplication.instance()

    private var autoPause by SharedPreferenceDelegate(context, "auto_pause_time", 0)
    private var autoStop by SharedPreferenceDelegate(context, "auto_stop_time", 0)
    private var currentDeviceType by SharedPreferenceDelegate(context, "deviceType", 0)
    private var connectDeviceFlag by SharedPreferenceDelegate(context, "connect_device", false)
    private val orientationType by SharedPreferenceDelegate(context, "orientation_type", OrientationTypeEnum.FREE_ORIENTATION.mode)
    private var officialFlag by SharedPreferenceDelegate(context, "official", false)
    private var currentPlanId by SharedPreferenceDelegate(context, "plan_id", "")
    private var currentUserId by SharedPreferenceDelegate(context, "user_id", "")

    /** 1: the sport record list leaves out rides under a minute. */
    var oneMinFilter by SharedPreferenceDelegate(context, "one_min_filter", 0)

    /** Below this distance (meters) a ride is not recorded: the user's record threshold. */
    val keepDistance: Int get() = getPreference().getRecordThreshold()

    // Read as properties, set through the functions (both forms are called).
    val autoPauseTime: Int get() = autoPause
    fun setAutoPauseTime(seconds: Int) { autoPause = seconds }
    val autoStopTime: Int get() = autoStop
    fun setAutoStopTime(seconds: Int) { autoStop = seconds }
    val deviceType: Int get() = currentDeviceType
    fun setDeviceType(type: Int) { currentDeviceType = type }

    /** Whether a fitness machine is connected now. */
    fun setConnectDevice(connected: Boolean) { connectDeviceFlag = connected }
    fun getOrientationTypeIndex(): Int = orientationType
    fun setOfficial(isOfficial: Boolean) { officialFlag = isOfficial }
    fun setPlanId(id: String?) { currentPlanId = id ?: "" }
    fun setUserId(id: String?) { currentUserId = id ?: "" }
}
