/*
 * Feeds data frames into the service's FTMS handlers and reads back what reaches a recording
 * callback. The frames come from FitnessMachineStandIn, plus one hand-built bike frame. The bike,
 * rower and cross-trainer handlers each report a GeneralSportData, and the assertions expect
 * speeds in m/s. The treadmill handler reports TreadmillData, keeps its speed in km/h, and writes
 * the treadmill device type into MobiDeviceInfo.currentMobiDeviceEntity. That entity is global and
 * must be set before any handler runs. The second test sends a one-byte state packet through
 * MotionPacketHandler and expects state 1 in both the service and TreadmillConstant.
 */
package com.garvefen.mobi.device

import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.bluetoothLe.BluetoothLeService
import com.garvefen.mobi.device.bluetoothLe.ConnectBleFtmsDevice5_1
import com.garvefen.mobi.device.bluetoothLe.ConnectBleFtmsDevice6
import com.garvefen.mobi.device.bluetoothLe.ConnectBleFtmsDevice6Lambda
import com.garvefen.mobi.device.bluetoothLe.ConnectBleFtmsDevice7
import com.garvefen.mobi.device.bluetoothLe.ConnectBleFtmsDevice7Lambda
import com.garvefen.mobi.device.bluetoothLe.ConnectBleFtmsDevice8
import com.garvefen.mobi.device.bluetoothLe.ConnectBleFtmsDevice8Lambda
import com.garvefen.mobi.device.bluetoothLe.DidConnectStep12
import com.garvefen.mobi.device.bluetoothLe.MotionPacketHandler
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.DumbbellData
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.device.data.SkippingRopData
import com.garvefen.mobi.device.data.TreadmillData
import com.garvefen.mobi.device.data.TreadmillEntity
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import com.garvefen.mobi.sportstatemachineInterface.SportState
import devicestandin.FitnessMachineStandIn
import devicestandin.FitnessMachineStandIn.Kind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The service's FTMS handlers read each machine kind's data frame into the sport data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FtmsParsingTest {

    /**
     * Keeps every GeneralSportData, and the last TreadmillData with a count of treadmill updates;
     * all other callbacks are ignored.
     */
    private class Recorder : DeviceMotionDataCallBack {
        val general = ArrayList<GeneralSportData>()
        var treadmill: TreadmillData? = null
        var treadmillUpdates = 0
        override fun updateTreadmillEntity(treadmillEntity: TreadmillEntity) {}
        override fun upTreadmillStatus(status: Int) {}
        override fun updateDeviceType(deviceType: MobiDeviceType) {}
        override fun updateResistance(rpm: Int) {}
        override fun updateBikeOrEllipticalRPM(rpm: Double) {}
        override fun updateTreadmillData(machineData: TreadmillData) { treadmill = machineData; treadmillUpdates++ }
        override fun upDumbbellData(dumbbellData: DumbbellData) {}
        override fun upSkippingRopeData(skippingRopData: SkippingRopData) {}
        override fun upDumbbellWeight(weight: Double) {}
        override fun updateInstantData(data: RowingInstantData, must: Boolean) {}
        override fun upGeneralSportData(generalSportData: GeneralSportData) { general.add(generalSportData) }
        override fun updateMachineStatus(status: SportState) {}
    }

    @Test
    fun eachMachineKindIsReadFromItsFrame() {
        val service = Robolectric.buildService(BluetoothLeService::class.java).create().get()
        val recorder = Recorder()
        service.setDeviceMotionDataUpdateListener(recorder)
        // Set before any handler runs; the treadmill handler later writes its device type into
        // this same entity.
        MobiDeviceInfo.currentMobiDeviceEntity = MobiDeviceEntity().apply { address = "AA:BB:CC:DD:EE:01" }

        // Thirty ticks are what the duration of 30 and the distance of 200 read below come from.
        val bike = FitnessMachineStandIn(Kind.BIKE, "FTMS-BIKE").apply { repeat(30) { tick() } }
        // Each frame gets a fresh handler wrapping the same service, so anything kept between
        // frames lives in the service or in globals.
        ConnectBleFtmsDevice8Lambda(ConnectBleFtmsDevice8(service)).invoke(bike.frame())
        recorder.general.last().let {
            assertEquals(DeviceType.BIKE.ordinal, it.deviceType)
            // The assertions expect km/h turned into m/s: 24 / 3.6 ≈ 6.667.
            assertEquals(24 / 3.6, it.speed, 1e-6)
            assertEquals(80.0, it.frequency, 1e-6)
            assertEquals(150, it.power)
            assertEquals(120, it.heartRate)
            assertEquals(30, it.duration)
            assertEquals(200.0, it.distance, 1e-6)
        }
        // more data (bit 0) set: no speed field, so cadence 90, power 200 and heart rate 130 follow the flags
        ConnectBleFtmsDevice8Lambda(ConnectBleFtmsDevice8(service))
            .invoke(byteArrayOf(0x45, 0x02, 0xB4.toByte(), 0x00, 0xC8.toByte(), 0x00, 0x82.toByte()))
        // Frequency, power and heart rate are checked against this latest entry.
        recorder.general.last().let {
            assertEquals(90.0, it.frequency, 1e-6)
            assertEquals(200, it.power)
            assertEquals(130, it.heartRate)
        }

        val rower = FitnessMachineStandIn(Kind.ROWER, "FTMS-ROWER").apply { cadence = 28.0; speedKmh = 14.4 }
        ConnectBleFtmsDevice7Lambda(ConnectBleFtmsDevice7(service)).invoke(rower.frame())
        recorder.general.last().let {
            assertEquals(DeviceType.ROWING_MACHINE.ordinal, it.deviceType)
            // 14.4 km/h is a pace of 125 s per 500 m, read back as 4.0 m/s
            assertEquals(4.0, it.speed, 1e-6)
            assertEquals(28.0, it.frequency, 1e-6)
            // Power is not set on this rower, so the 150 comes from the machine's own state, as it
            // does for the bike.
            assertEquals(150, it.power)
        }

        val crossTrainer = FitnessMachineStandIn(Kind.CROSS_TRAINER, "FTMS-XT").apply { speedKmh = 9.0; cadence = 60.0 }
        ConnectBleFtmsDevice6Lambda(ConnectBleFtmsDevice6(service)).invoke(crossTrainer.frame())
        recorder.general.last().let {
            assertEquals(DeviceType.ELLIPTICAL_MACHINE.ordinal, it.deviceType)
            // 9.0 km/h / 3.6 gives exactly 2.5 m/s.
            assertEquals(2.5, it.speed, 1e-6)
            assertEquals(60.0, it.frequency, 1e-6)
            assertEquals(150, it.power)
        }

        // Six ticks give the duration of 6; the speed of 10 km/h is set here.
        val treadmill = FitnessMachineStandIn(Kind.TREADMILL, "FTMS-TM").apply { speedKmh = 10.0; repeat(6) { tick() } }
        // Unlike the others, this handler takes the service directly, with no Lambda wrapper.
        ConnectBleFtmsDevice5_1(service).invoke(treadmill.frame())
        assertEquals("a packet is handed on once, when all its fields are read", 1, recorder.treadmillUpdates)
        recorder.treadmill!!.let {
            // The treadmill path keeps km/h, so 10.0 is expected and not 10 / 3.6.
            assertEquals(10.0, it.speed, 1e-6)
            assertEquals(2, it.incline)
            assertEquals(120, it.heartRate)
            assertEquals(6, it.duration)
        }
        // The handler recorded the treadmill type in the global entity set at the start.
        assertEquals(DeviceType.TREADMILL.ordinal, MobiDeviceInfo.currentMobiDeviceEntity!!.deviceType.deviceTypeIndex)
    }

    /** A treadmill state packet of one byte (no emergency-stop byte) is applied as the machine state. */
    @Test
    fun oneByteTreadmillStatePacketIsApplied() {
        val service = Robolectric.buildService(BluetoothLeService::class.java).create().get()
        service.setDeviceMotionDataUpdateListener(Recorder())
        // The current device is declared a treadmill before the packet arrives.
        MobiDeviceInfo.currentMobiDeviceEntity = MobiDeviceEntity().apply {
            address = "AA:BB:CC:DD:EE:02"
            deviceType = MobiDeviceType(DeviceType.TREADMILL.ordinal, 0xff.toByte())
        }
        // The single byte 1 should become the state read back in both places below.
        MotionPacketHandler(DidConnectStep12(service)).invoke(byteArrayOf(0x01))
        assertEquals(1, service.machineStatus.toInt())
        assertEquals(1, TreadmillConstant.treadmillState)
    }
}
