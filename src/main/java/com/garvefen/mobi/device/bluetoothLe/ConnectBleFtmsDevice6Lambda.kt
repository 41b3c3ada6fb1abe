/*
 * Handles one Cross Trainer Data notification (2ACE in its log tag) from an FTMS device.
 * CrossTrainerDataFlags.convertBytesToData parses the raw bytes into named fields, and each
 * recognized field is copied into a fresh GeneralSportData tagged as an elliptical machine. The
 * filled object is handed to deviceMotionDataCallBack only if one is set. Heart rate and
 * resistance are also pushed straight to the owning service as they are met, so those side effects
 * happen even with no callback registered.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.bluetoothLe.ftms.CrossTrainerDataFlags
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import timber.log.Timber
import kotlin.math.roundToInt

class ConnectBleFtmsDevice6Lambda(
    val service: ConnectBleFtmsDevice6
) : Function1<Any, Unit> {
    /**
     * The payload arrives as Any, and the cast throws ClassCastException for anything but a
     * ByteArray. An empty array does nothing at all, not even the device-type update.
     */
    override fun invoke(p1: Any) {
        val value = p1 as ByteArray
        Timber.w("BluetoothLeService-Cross_Trainer_Data 2ACE")
        if (value.isNotEmpty()) {
            // Runs for every non-empty packet before parsing, so the device type is set even when
            // no field decodes.
            service.service.renewFTMSDeviceType(DeviceType.ELLIPTICAL_MACHINE.ordinal)
            val flags = CrossTrainerDataFlags.Companion.convertBytesToData(value)
            if (flags.isNotEmpty()) {
                // A new object is built per packet, so fields missing from this packet are not
                // carried over from earlier packets.
                val generalSportData = GeneralSportData(DeviceType.ELLIPTICAL_MACHINE.ordinal)
                for ((index, f) in flags.withIndex()) {
                    Timber.e("Cross_Trainer_Data:${f.name}-${f.value}")
                    when (f.name) {
                        CrossTrainerDataFlags.InstantaneousSpeed.name -> {
                            var speedData: Double = 0.0
                            if (f.value != 0.0) {
                                // Dividing by 3.6 turns km/h into m/s, for example 18.0 becomes
                                // 5.0.
                                speedData = f.value / 3.6
                            }
                            generalSportData.speed = speedData
                        }
                        CrossTrainerDataFlags.TotalDistance.name -> {
                            generalSportData.distance = f.value
                        }
                        CrossTrainerDataFlags.StepPerMinute.name -> {
                            generalSportData.frequency = f.value
                        }
                        CrossTrainerDataFlags.StrideCount.name -> {
                        }
                        CrossTrainerDataFlags.Incline.name -> {
                            generalSportData.incline = f.value.toInt()
                        }
                        CrossTrainerDataFlags.InstantaneousPower.name -> {
                            generalSportData.power = f.value.roundToInt()
                        }
                        CrossTrainerDataFlags.TotalEnergy.name -> {
                            generalSportData.calories = f.value
                        }
                        CrossTrainerDataFlags.ElapsedTime.name -> {
                            generalSportData.duration = f.value.toInt()
                        }
                        CrossTrainerDataFlags.HeartRate.name -> {
                            // A reading of zero or below is stored as -1 but posted to the service
                            // as 0.
                            if (f.value > 0) {
                                service.service.postHeartData(f.value.toInt())
                                generalSportData.heartRate = f.value.toInt()
                            } else {
                                generalSportData.heartRate = -1
                                service.service.postHeartData(0)
                            }
                        }
                        CrossTrainerDataFlags.ResistanceLevel.name -> {
                            // Resistance only goes to the service and never into generalSportData.
                            service.service.updateResistance(f.value.toInt())
                        }
                    }
                }
                service.service.deviceMotionDataCallBack.isNotNull {
                    it.upGeneralSportData(generalSportData)
                }
            }
        }
    }
}
