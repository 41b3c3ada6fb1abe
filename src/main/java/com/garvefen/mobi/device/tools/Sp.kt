/*
 * Preference-backed properties: each read and write goes through SharedPreferenceDelegate with a
 * key and a default, and the Flutter entry also passes the FlutterSharedPreferences name.
 */
package com.garvefen.mobi.device.tools

import com.garvefen.base.ext.SharedPreferenceDelegate
import app.util.ActivityStack

open class Sp {

    var rowingAnalysisBoat: Int by SharedPreferenceDelegate(ActivityStack.application(), "RowingAnalysisBoat", 0)

    var autoConnect: Boolean by SharedPreferenceDelegate(ActivityStack.application(), "auto_connect", false)

    var flutterDeviceType: Int by SharedPreferenceDelegate(ActivityStack.application(), "flutter.device_type", 0, "FlutterSharedPreferences")

}
