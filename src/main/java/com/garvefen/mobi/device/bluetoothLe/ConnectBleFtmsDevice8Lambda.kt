/*
 * Handles one Indoor Bike Data notification (2AD2 in its log tag), logging the raw bytes as hex
 * first. IndoorBikeDataFlags.convertBytesToData parses the bytes into named fields, which are
 * copied into a new GeneralSportData tagged as a bike. Cadence becomes frequency. Packets without
 * an ElapsedTime field mark the service as a power FTMS device. The object reaches
 * deviceMotionDataCallBack only when its frequency is non-zero, although heart rate and resistance
 * are forwarded to the service during the loop either way.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.bluetoothLe.ftms.IndoorBikeDataFlags
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.toHexString
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import timber.log.Timber

class ConnectBleFtmsDevice8Lambda(
    val service: ConnectBleFtmsDevice8
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val data = p1 as ByteArray
        Timber.w("FTMS BluetoothLeService-Indoor_Bike_Data 2AD2 ${data.toHexString(true)}")
        if (data.isNotEmpty()) {
            service.service.renewFTMSDeviceType(DeviceType.BIKE.ordinal)
            val value = IndoorBikeDataFlags.Companion.convertBytesToData(data)
            // This check runs before the emptiness test, so an empty field list also sets the
            // flag. This code only ever sets it to true and never clears it.
            if (!value.contains(IndoorBikeDataFlags.ElapsedTime)) {
                service.service.mIsPowerFTMS = true
            }
            if (value.isNotEmpty()) {
                val generalSportData = GeneralSportData(DeviceType.BIKE.ordinal)
                value.forEachIndexed { index, f ->
                    Timber.e("FTMS Indoor_Bike_Data:${f.name}-${f.value}")
                    when (f.name) {
                        IndoorBikeDataFlags.InstantaneousSpeed.name -> {
                            var speedData: Double = 0.0
                            if (f.value != 0.0) {
                                // Converts km/h to m/s by dividing by 3.6, so 27.0 becomes 7.5.
                                speedData = f.value / 3.6
                            }
                            generalSportData.speed = speedData
                        }
                        IndoorBikeDataFlags.TotalDistance.name -> {
                            generalSportData.distance = f.value
                        }
                        IndoorBikeDataFlags.InstantaneousPower.name -> {
                            // toInt truncates, unlike roundToInt in the cross trainer and rower
                            // handlers, so 150.7 W becomes 150.
                            generalSportData.power = f.value.toInt()
                        }
                        IndoorBikeDataFlags.TotalEnergy.name -> {
                            generalSportData.calories = f.value
                        }
                        IndoorBikeDataFlags.ElapsedTime.name -> {
                            generalSportData.duration = f.value.toInt()
                        }
                        IndoorBikeDataFlags.HeartRate.name -> {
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
                        IndoorBikeDataFlags.ResistanceLevel.name -> {
                            // Resistance goes to the service only.
                            service.service.updateResistance(f.value.toInt())
                        }
                        IndoorBikeDataFlags.InstantaneousCadence.name -> {
                            generalSportData.frequency = f.value
                        }
                    }
                }
                service.service.deviceMotionDataCallBack.isNotNull {
                    // A packet with zero frequency is dropped here, even though its heart rate and
                    // resistance were already forwarded above.
                    if (generalSportData.frequency != 0.0) {
                        it.upGeneralSportData(generalSportData)
                    }
                }
            }
        }
    }
}
