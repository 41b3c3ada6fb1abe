/*
 * Holds device state for the whole app in a singleton: the current main and heart-rate device
 * entities, their two connection states, an auto-connect flag and the Android ID. Each connection
 * state is an observable property, so every assignment logs the new value and posts an event on
 * MobiDeviceBus. This holds whether the value is set through its setter function or assigned
 * directly by internal code. The main device's state also records connected or disconnected in
 * preferences.
 */
package com.garvefen.mobi.device

import timber.log.Timber

import android.annotation.SuppressLint
import android.provider.Settings
import com.garvefen.base.ext.preferences
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.mobi.device.event.HeartRateDeviceConnectState
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.garvefen.mobi.device.tools.Sp
import kotlin.properties.Delegates

object MobiDeviceInfo {
    // The getter's JVM name leaves getCurrentMobiDeviceEntity() to the function below, which
    // callers use beside the property.
    @get:JvmName("currentMobiDeviceEntity")
    var currentMobiDeviceEntity: MobiDeviceEntity? = null

    fun getCurrentMobiDeviceEntity(): MobiDeviceEntity? = currentMobiDeviceEntity
    /**
     * The observer runs on every assignment, even when the value does not change, so setting
     * CONNECTED twice sends two events. States other than CONNECTED and DISCONNECTED leave the
     * preference as it is.
     */
    internal var mobiDeviceConnectState by Delegates.observable(
        MobiDeviceState.DISCONNECTED
    ) { _, _, newValue ->
        when (newValue) {
            MobiDeviceState.CONNECTED -> {
                preferences.setConnectDevice(true)
            }

            MobiDeviceState.DISCONNECTED -> {
                preferences.setConnectDevice(false)
            }

            else -> {}
        }
        Timber.e("mobiDeviceConnectState: ${newValue.name}")
        MobiDeviceBus.send(MobiDeviceConnectState(newValue))
    }

    internal var currentHeartRateDeviceEntity: MobiDeviceEntity? = null

    fun getCurrentHeartRateDeviceEntity(): MobiDeviceEntity? = currentHeartRateDeviceEntity

    fun setMobiDeviceConnectState(state: MobiDeviceState) {
        mobiDeviceConnectState = state
    }
    internal var heartRateDeviceConnectState by Delegates.observable(
        MobiDeviceState.DISCONNECTED
    ) { property, oldValue, newValue ->
        Timber.e("heartRateDeviceConnectState: ${newValue.name}")
        MobiDeviceBus.send(HeartRateDeviceConnectState(newValue))
    }

    /**
     * The ID is looked up through the application's content resolver on every access and is never
     * cached.
     */
    @get:SuppressLint("HardwareIds")
    val DEVICE_TOKEN: String
        get() = Settings.Secure.getString(MobiDeviceModule.app.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * The value is read from Sp once, when the object is first initialized; setAutoConnect only
     * updates this field.
     */
    internal var autoConnect: Boolean = Sp().autoConnect

    fun setHeartRateDeviceConnectState(state: MobiDeviceState) {
        heartRateDeviceConnectState = state
    }

    fun setAutoConnect(auto: Boolean) {
        autoConnect = auto
    }
}
