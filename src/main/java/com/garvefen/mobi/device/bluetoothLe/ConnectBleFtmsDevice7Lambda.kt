/*
 * Handles one Rower Data notification (2AD1 in its log tag) from an FTMS device.
 * RowerDataFlags.convertBytesToData parses the bytes into named fields, which are copied into a
 * new GeneralSportData tagged as a rowing machine. Pace becomes speed, stroke rate becomes
 * frequency and stroke count becomes strokes. The result goes to deviceMotionDataCallBack when one
 * is set, while heart rate and resistance are forwarded to the service during the loop regardless.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.bluetoothLe.ftms.RowerDataFlags
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import timber.log.Timber
import kotlin.math.roundToInt

class ConnectBleFtmsDevice7Lambda(
    val service: ConnectBleFtmsDevice7
) : Function1<Any, Unit> {
    /**
     * A non-ByteArray payload makes the cast throw, and an empty array is ignored entirely.
     */
    override fun invoke(p1: Any) {
        val value = p1 as ByteArray
        Timber.w("BluetoothLeService-Rower_Data 2AD1")
        if (value.isNotEmpty()) {
            service.service.renewFTMSDeviceType(DeviceType.ROWING_MACHINE.ordinal)
            val flags = RowerDataFlags.Companion.convertBytesToData(value)
            if (flags.isNotEmpty()) {
                val generalSportData = GeneralSportData(DeviceType.ROWING_MACHINE.ordinal)
                for ((index, f) in flags.withIndex()) {
                    Timber.e("Rower_Data:${f.name} ${f.value}")
                    when (f.name) {
                        RowerDataFlags.InstantaneousPace.name -> {
                            var speedData: Double = 0.0
                            // Skipping zero keeps 500 / f.value from dividing by zero. For
                            // example, pace 120 gives 500 / 120 = 4.1667, times 10 is 41.667,
                            // which rounds to 42, and 42 / 10.0 is 4.2.
                            if (f.value != 0.0) {
                                // pace per 500 m to speed, rounded to one decimal
                                speedData =
                                    (500 / f.value * 10).roundToInt() / 10.0
                            }
                            generalSportData.speed = speedData
                        }
                        RowerDataFlags.StrokeRate.name -> {
                            generalSportData.frequency = f.value
                        }
                        RowerDataFlags.StrokeCount.name -> {
                            // toInt truncates toward zero, so 12.9 strokes becomes 12.
                            generalSportData.strokes = f.value.toInt()
                        }
                        RowerDataFlags.TotalDistance.name -> {
                            generalSportData.distance = f.value
                        }
                        RowerDataFlags.InstantaneousPower.name -> {
                            generalSportData.power = f.value.roundToInt()
                        }
                        RowerDataFlags.TotalEnergy.name -> {
                            generalSportData.calories = f.value
                        }
                        RowerDataFlags.ElapsedTime.name -> {
                            generalSportData.duration = f.value.toInt()
                        }
                        RowerDataFlags.HeartRate.name -> {
                            // A positive reading is posted and stored. Zero or below is stored as
                            // -1 and posted as 0.
                            if (f.value > 0) {
                                service.service.postHeartData(f.value.toInt())
                                generalSportData.heartRate = f.value.toInt()
                            } else {
                                generalSportData.heartRate = -1
                                service.service.postHeartData(0)
                            }
                        }
                        RowerDataFlags.ResistanceLevel.name -> {
                            // Resistance updates the service but is not stored in
                            // generalSportData.
                            service.service.updateResistance(f.value.toInt())
                        }
                    }
                }
                // Upload happens once, after every field of the packet has been applied.
                service.service.deviceMotionDataCallBack.isNotNull {
                    it.upGeneralSportData(generalSportData)
                }
            }
        }
    }
}
