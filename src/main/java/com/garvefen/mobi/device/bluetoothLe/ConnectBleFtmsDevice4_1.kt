/*
 * Handles the fitness machine feature packet. It first reports the current device as connected,
 * then reads two flag sets from the same bytes to choose how resistance, speed and incline are
 * adjusted. Target-setting flags are read after the machine feature flags, so where both apply,
 * their code 3 overwrites the 2. Flags that are absent leave the stored values unchanged.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.bluetoothLe.ftms.FitnessMachineFeatureFlags
import com.garvefen.mobi.device.bluetoothLe.ftms.TargetSettingFeaturesFlags
import timber.log.Timber

class ConnectBleFtmsDevice4_1(private val outer: BluetoothLeService) : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        Timber.w("FTMS BluetoothLeService-Fitness_Machine_Feature 2acc")
        // Connection success is reported only when a current device entity exists; the flag
        // parsing runs either way.
        val device = MobiDeviceInfo.currentMobiDeviceEntity
        device?.let {
            outer.notifyConnectDeviceSuccess(it)
        }
        FitnessMachineFeatureFlags.Companion.convertBytesToFlags(data).forEachIndexed { _, flags ->
            Timber.e("FTMS Fitness_Machine_Feature:${flags.name}")
            if (flags.name == FitnessMachineFeatureFlags.ResistanceLevel.name) {
                ResistanceConstant.resistanceMode = 2
            }
            if (flags.name == FitnessMachineFeatureFlags.Inclination.name) {
                TreadmillConstant.inclineAdjustmentMethod = 2
            }
        }
        TargetSettingFeaturesFlags.Companion.convertBytesToFlags(data).forEachIndexed { _, flags ->
            Timber.e("FTMS targetSettingFeatures:${flags.name}")
            if (flags.name == TargetSettingFeaturesFlags.ResistanceTargetSetting.name) {
                ResistanceConstant.resistanceMode = 3
            }
            if (flags.name == TargetSettingFeaturesFlags.SpeedTargetSetting.name) {
                TreadmillConstant.speedAdjustmentMethod = 3
            }
            if (flags.name == TargetSettingFeaturesFlags.InclinationTargetSetting.name) {
                TreadmillConstant.inclineAdjustmentMethod = 3
            }
        }
    }
}
