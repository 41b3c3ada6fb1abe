package com.garvefen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvefen.base.constants.OrientationTypeEnum;
import com.garvefen.base.ui.base.BaseApplication;

import static com.jalmezo.base.ext.ExtKt.getPreference;

/**
 * The app's own preferences (in the default preferences file, beside the user's settings). Java,
 * so that Kotlin callers read its values both as properties and through their getters.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences prefs;

    public SharedPreferencesUtil() {
        Context context = BaseApplication.instance();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public int getAutoPauseTime() {
        return prefs.getInt("auto_pause_time", 0);
    }

    public void setAutoPauseTime(int seconds) {
        prefs.edit().putInt("auto_pause_time", seconds).apply();
    }

    public int getAutoStopTime() {
        return prefs.getInt("auto_stop_time", 0);
    }

    public void setAutoStopTime(int seconds) {
        prefs.edit().putInt("auto_stop_time", seconds).apply();
    }

    public int getDeviceType() {
        return prefs.getInt("deviceType", 0);
    }

    public void setDeviceType(int type) {
        prefs.edit().putInt("deviceType", type).apply();
    }

    /** Whether a fitness machine is connected now. */
    public void setConnectDevice(boolean connected) {
        prefs.edit().putBoolean("connect_device", connected).apply();
    }

    public int getOrientationTypeIndex() {
        return prefs.getInt("orientation_type", OrientationTypeEnum.FREE_ORIENTATION.getMode());
    }

    public void setOfficial(boolean isOfficial) {
        prefs.edit().putBoolean("official", isOfficial).apply();
    }

    public void setPlanId(String id) {
        prefs.edit().putString("plan_id", id == null ? "" : id).apply();
    }

    public void setUserId(String id) {
        prefs.edit().putString("user_id", id == null ? "" : id).apply();
    }

    /** 1: the sport record list leaves out rides under a minute. */
    public int getOneMinFilter() {
        return prefs.getInt("one_min_filter", 0);
    }

    public void setOneMinFilter(int filter) {
        prefs.edit().putInt("one_min_filter", filter).apply();
    }

    /** Below this distance (meters) a ride is not recorded: the user's record threshold. */
    public int getKeepDistance() {
        return getPreference().getRecordThreshold();
    }
}
