/*
 * Drives the device manager end to end. Permissions, location and Bluetooth are switched on
 * through shadows, and two FitnessMachineStandIn machines are added as scan results. The test then
 * opens the manager from MainActivity's device bar and taps the bike's row. It supplies the GATT
 * services and reports the connection, then waits for MobiDeviceInfo to hold the bike. Finally it
 * checks the saved list while the IO executor is blocked and after it is released, and then the
 * main screen's dropdown. until polls a condition, and the AppServer is stopped after the test.
 */
package com.garvefen.devicemanager

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.devicemanager.ui.main.EditBleActivity
import com.garvefen.devicemanager.ui.main.ManagerBleActivity
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.garvefen.mobifitnessglobal.MainActivity
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.idle
import com.jalmezo.sport.ui.until
import devicestandin.FitnessMachineStandIn
import devicestandin.FitnessMachineStandIn.Kind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch

/** The device manager in the running app: the machines a scan finds are listed, and tapping one's row connects it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
class DeviceManagerTest {
    private val server = AppServer("devices", 1)

    @After
    fun stop() = server.stop()

    @Test
    fun aScannedMachineIsPickedByTappingItsRow() {
        val app = RuntimeEnvironment.getApplication()
        // Location permissions and an enabled GPS provider are set before the manager opens, so
        // its scan can start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val machines = listOf(FitnessMachineStandIn(Kind.ROWER, "FTMS-ROWER"), FitnessMachineStandIn(Kind.BIKE, "FTMS-BIKE"))
        machines.forEachIndexed { i, machine ->
            val device = adapter.getRemoteDevice("11:22:33:44:55:0$i")
            shadowOf(device).setName(machine.name)
            // Each scan result carries the machine's advertisement bytes at an RSSI of -50.
            shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(machine.advertisement()), -50, 0))
        }

        // the main screen's device bar opens the device manager, which scans at once
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_ble_manager).performClick()
        val manager = Robolectric.buildActivity(ManagerBleActivity::class.java, com.garvefen.user.startedActivity()).setup()
        val screen = manager.get()
        val list = screen.findViewById<RecyclerView>(R.id.scan_ble_list)
        fun rows(of: RecyclerView = list) = (0 until of.childCount).map { of.getChildAt(it) }
        // Waits until both scanned machines have rows.
        until { rows().size == 2 }
        // The row is picked by its name, so the order of the list does not matter.
        rows().first { it.findViewById<TextView>(R.id.tv_ble_name).text == "FTMS-BIKE" }
            .findViewById<View>(R.id.cl_ble).performClick()

        val bike = adapter.getRemoteDevice("11:22:33:44:55:01")
        // A GATT entry on the shadow means the tap led the app to connect to the bike.
        until { shadowOf(bike).bluetoothGatts.isNotEmpty() }
        // The services are added to the newest GATT before the connection is reported, so
        // discovery after connecting finds them.
        machines[1].services().forEach { shadowOf(shadowOf(bike).bluetoothGatts.last()).addDiscoverableService(it) }
        shadowOf(bike).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        until { MobiDeviceInfo.currentMobiDeviceEntity != null }
        // The connected device must be the bike, not the rower.
        assertEquals(bike.address, MobiDeviceInfo.currentMobiDeviceEntity!!.address)

        // the saved machine's row opens its edit screen; back in the manager, the list keeps what it
        // shows while the database is slow to answer (its four query threads busy), then lists it once
        val mine = screen.findViewById<RecyclerView>(R.id.my_ble_list)
        // The saved list fills once the connected bike has been stored.
        until { mine.childCount > 0 }
        mine.getChildAt(0).findViewById<View>(R.id.cl_ble).performClick()
        // Pausing here and resuming later act as leaving for the edit screen and coming back.
        manager.pause()
        Robolectric.buildActivity(EditBleActivity::class.java, com.garvefen.user.startedActivity()).setup().get().finish()
        // busy counts the four tasks as they start, and gate keeps them blocked. Once busy.await
        // returns, every IO thread is occupied.
        val busy = CountDownLatch(4)
        val gate = CountDownLatch(1)
        repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { busy.countDown(); gate.await() } }
        busy.await()
        manager.resume()
        // With the queries stalled, the list must still show its one saved entry rather than
        // empty.
        assertEquals(1, mine.adapter!!.itemCount)
        // Releasing the gate lets the queued queries run, and idle(1000) gives them time to reach
        // the list.
        gate.countDown()
        idle(1000)
        assertEquals(listOf("FTMS-BIKE"), rows(mine).map { it.findViewById<TextView>(R.id.tv_ble_name).text.toString() })

        // back on the main screen, the device bar's dropdown lists the saved machine
        until { main.findViewById<TextView>(R.id.tv_ble_name).text == "FTMS-BIKE" }
        // (a tap while the bar reloads its list from the database is ignored: tap again)
        until { main.findViewById<View>(R.id.iv_ble_more).performClick(); shadowOf(app).latestPopupWindow != null }
        // The dropdown's list is read from the latest popup's content view.
        val saved = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.my_ble_list)
        // Measured at 800 px wide, at most 1000 px tall, then laid out by hand so the RecyclerView
        // creates its rows before the first one is read.
        saved.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        saved.layout(0, 0, 800, saved.measuredHeight)
        assertEquals("FTMS-BIKE", saved.getChildAt(0).findViewById<TextView>(R.id.tv_ble_name).text)
    }
}
