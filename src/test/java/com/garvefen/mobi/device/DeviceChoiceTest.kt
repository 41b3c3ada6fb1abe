/*
 * Puts four advertising machines on a Robolectric Bluetooth adapter, runs the app's device scan,
 * and expects only the three that offer services to be kept. It then connects each found device
 * through BluetoothLeService, makes the machine's GATT services discoverable, simulates a
 * successful connection and checks which MobiDeviceInfo slot the app filled. The strap fills the
 * heart-rate slot; the other two fill the machine slot, with second false for one and true, under
 * the FTMS protocol, for the FTMS bike. MobiDeviceInfo is global, so the last check shows that
 * later connections left the heart-rate slot alone.
 */
package com.garvefen.mobi.device

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.bluetoothLe.BLEConstant
import com.garvefen.mobi.device.bluetoothLe.BluetoothLeService
import com.garvefen.mobi.device.bluetoothLe.bleTool.BleScanDevice
import com.garvefen.mobi.device.callback.MobiDeviceScanCallback
import com.garvefen.mobi.device.data.ScanDevice
import devicestandin.FitnessMachineStandIn
import devicestandin.FitnessMachineStandIn.Kind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Scanning keeps the machines and straps the app knows; connecting picks the strap, HuanTong or FTMS way by the services found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DeviceChoiceTest {

    @Test
    fun scanAndConnectChooseHeartRateHuanTongAndFtms() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The adapter is enabled before scanning and connecting, which both run against it.
        shadowOf(adapter).setEnabled(true)
        // Built through Robolectric so the service's onCreate has run before devices are
        // connected.
        val service = Robolectric.buildService(BluetoothLeService::class.java).create().get()
        val machines = mapOf(
            "11:22:33:44:55:01" to FitnessMachineStandIn(Kind.HEART_RATE_STRAP, "HR-STRAP"),
            "11:22:33:44:55:02" to FitnessMachineStandIn(Kind.HUANTONG_BIKE, "MOBI-HT01"),
            "11:22:33:44:55:03" to FitnessMachineStandIn(Kind.BIKE, "FTMS-BIKE"),
            "11:22:33:44:55:04" to FitnessMachineStandIn(Kind.BIKE, "SPEAKER").also { it.services().clear() }
        )

        // what the machines around advertise, heard as the scan starts
        for ((address, machine) in machines) {
            val device = adapter.getRemoteDevice(address)
            shadowOf(device).setName(machine.name)
            // Each result is queued with rssi -50 and timestamp 0 before the scan starts, and is
            // delivered once the scan runs.
            shadowOf(adapter.bluetoothLeScanner)
                .addScanResult(ScanResult(device, ScanRecord.parseFromBytes(machine.advertisement()), -50, 0))
        }
        // Keyed by address, so a repeated result for the same device overwrites the earlier one.
        val found = LinkedHashMap<String, ScanDevice>()
        var finished = false
        BleScanDevice.startScanMobiDevice(emptyList(), object : MobiDeviceScanCallback {
            override fun onScanDeviceResult(device: ScanDevice) { found[device.address] = device }
            override fun onScanFinishedResults() { finished = true }
        })
        // Advancing the main looper five seconds lets a timed scan end fire; finished shows
        // onScanFinishedResults came within that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertTrue(finished)
        // take(3) follows mapOf's insertion order, so it takes all the machines except SPEAKER.
        assertEquals(machines.keys.take(3).toSet(), found.keys)

        for ((address, device) in found) {
            service.connectMobiBleDevice(device)
            val remote = adapter.getRemoteDevice(address)
            // last() picks the newest GATT, the one the connect call just opened for this device.
            val gatt = shadowOf(remote).bluetoothGatts.last()
            // Services are added before the connection change so that service discovery after
            // connecting finds them.
            machines.getValue(address).services().forEach { shadowOf(gatt).addDiscoverableService(it) }
            shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
            // Runs the callbacks the connection posted to the main thread before the slots are
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            when (address) {
                "11:22:33:44:55:01" -> {
                    assertEquals(address, MobiDeviceInfo.currentHeartRateDeviceEntity!!.address)
                    assertEquals(DeviceType.HEART_RATE.ordinal, device.deviceType.deviceTypeIndex)
                }
                "11:22:33:44:55:02" -> {
                    assertEquals(address, MobiDeviceInfo.currentMobiDeviceEntity!!.address)
                    assertFalse(MobiDeviceInfo.currentMobiDeviceEntity!!.second)
                }
                else -> {
                    assertEquals(address, MobiDeviceInfo.currentMobiDeviceEntity!!.address)
                    assertTrue(MobiDeviceInfo.currentMobiDeviceEntity!!.second)
                    assertEquals(BLEConstant.BLE_PROTOCOL_Ver_FTMS, MobiDeviceInfo.currentMobiDeviceEntity!!.bleProtocolVer)
                }
            }
        }
        // Two more connections came after the strap's, and the heart-rate slot still holds it.
        assertEquals("11:22:33:44:55:01", MobiDeviceInfo.currentHeartRateDeviceEntity!!.address)
    }
}
