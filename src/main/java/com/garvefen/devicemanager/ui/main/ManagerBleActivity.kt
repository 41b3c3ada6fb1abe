/*
 * Shows two Bluetooth device lists: devices saved in MobiDB, and unsaved devices found by a fresh
 * scan. Tapping a scanned entry either opens activation or connects to that device. Each resume
 * marks the screen as in front, reloads the saved list and restarts the scan. For one region code
 * it also asks DeviceViewModel for the device list, which fills fitnessDeviceList. Connect and
 * disconnect events from MobiDeviceBus reload the saved list only while the screen is in front,
 * and ManagerBleClickHandler reads and writes isInScan, hits and duration and calls scanBle.
 */
package com.garvefen.devicemanager.ui.main

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.toast
import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.devicemanager.R
import com.garvefen.devicemanager.data.response.DeviceModel
import com.garvefen.devicemanager.data.response.FirmwareInfo
import com.garvefen.devicemanager.vm.DeviceViewModel
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.MobiDeviceState
import com.garvefen.mobi.device.bluetoothLe.bleTool.BleScanDevice
import com.garvefen.mobi.device.callback.MobiDeviceScanCallback
import com.garvefen.mobi.device.data.ScanDevice
import com.garvefen.mobi.device.event.DeviceConnectFail
import com.garvefen.mobi.device.event.HeartRateDeviceConnectState
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.isNull
import com.garvefen.mobi.motionData.RxTimer
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.regionCodes
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Registered under /device/home, so ARouter can open this screen by that path.
 */
@Route(path = "/device/home")
class ManagerBleActivity : Hilt_ManagerBleActivity() {
    private val viewModel: DeviceViewModel by viewModels()
    /**
     * Filled only by the deviceList observer in initData; while it is empty and the region code
     * equals regionCodes[2], tapping a scanned device opens activation instead of connecting.
     */
    private val fitnessDeviceList = mutableListOf<DeviceModel>()
    private var firmwareInfo = FirmwareInfo()
    var myBleAdapter: BleMyAdapter? = null
    var scanBleAdapter: BleScanAdapter? = null
    /**
     * Saved devices; refreshData clears and refills this same list in place and then notifies
     * myBleAdapter, which was built from it, and the scan skips every address it holds.
     */
    var allDeviceInDB: MutableList<MobiDeviceEntity> = mutableListOf()
    var needConnectionDevice: ScanDevice? = null

    private var bluetoothManager: BluetoothManager? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * A copy-on-write list, so the filter and address lookups iterate a snapshot even while scan
     * results or refreshData change the list.
     */
    var scanDeviceList: CopyOnWriteArrayList<ScanDevice> = CopyOnWriteArrayList()
    /**
     * True only between onResume and onPause; bus events that arrive while it is false are
     * dropped, and the refresh in onResume catches up on them.
     */
    private var isFront = false

    override fun getLayoutId(): Int {
        return R.layout.device_manager_ble_manager_activity
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the whole list rather than appending, so a repeated request
        // cannot duplicate entries.
        viewModel.deviceList.observe(this, {
            fitnessDeviceList.clear()
            fitnessDeviceList.addAll(it)
        })
        bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager?.adapter
        // Without a Bluetooth adapter the screen reports it and closes.
        bluetoothAdapter.isNull {
            toast("The device does not support Bluetooth")
            finish()
        }
        MobiDeviceBus.receive<Any>(this) { event ->
            if(isFront) {
                if (event is MobiDeviceConnectState) {
                    if (event.mobiDeviceState == MobiDeviceState.CONNECTED ||
                        event.mobiDeviceState == MobiDeviceState.DISCONNECTED
                    ) {
                        refreshData()
                    }
                }
                if (event is HeartRateDeviceConnectState) {
                    if (event.mobiDeviceState == MobiDeviceState.CONNECTED ||
                        event.mobiDeviceState == MobiDeviceState.DISCONNECTED
                    ) {
                        refreshData()
                    }
                }
                // A failed connection leaves the saved devices unchanged, so both lists are only
                // redrawn, not reloaded from the database.
                if (event is DeviceConnectFail) {
                    myBleAdapter?.notifyDataSetChanged()
                    scanBleAdapter?.notifyDataSetChanged()
                    toast(getString(R.string.device_disconnected))
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_toolbar_title).apply {
            text = getString(R.string.pair_a_device)
            // Tapping the title feeds the seven-tap timing check in ManagerBleClickHandler type 0.
            setOnClickListener(ManagerBleClickHandler(0, this@ManagerBleActivity))
        }

        myBleAdapter = BleMyAdapter(allDeviceInDB, firmwareInfo)
        findViewById<RecyclerView>(R.id.my_ble_list).apply {
            adapter = myBleAdapter
        }
        scanBleAdapter = BleScanAdapter(scanDeviceList).apply {
            setConnection {
                // fitnessDeviceList is filled only after onResume's request for this region, so
                // until that answer arrives a tap here routes to activation.
                if (fitnessDeviceList.isEmpty() && getPreference().getRegionCode() == regionCodes[2]) {
                    ARouter.getInstance().build("/device/activate").navigation()
                } else {
                    // Any pending connect timer is stopped before the tapped device's connection
                    // starts.
                    MobiDeviceModule.stopConnectBleTimer()
                    MobiDeviceModule.connectMobiBleDevice(it)
                }
            }
        }
        findViewById<RecyclerView>(R.id.scan_ble_list).apply {
            adapter = scanBleAdapter
        }
        findViewById<ConstraintLayout>(R.id.cl_scan_ble)
            .setOnClickListener(ManagerBleClickHandler(1, this))
        findViewById<ImageView>(R.id.iv_qc).setOnClickListener(ActivateClickListener)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ManagerBleClickHandler(2, this))
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }

    override fun onResume() {
        super.onResume()
        isFront = true
        // isFront is set before the refresh so that bus events arriving during it are already
        // handled; the scan then runs against the freshly loaded saved list.
        refreshData()
        scanBle()
        if (getPreference().getRegionCode() == regionCodes[2])
            viewModel.requestDeviceList()
    }

    private fun refreshData() {
        Timber.e("ManagerBleActivity:refreshData")
        // The devices are read on the IO thread; each list changes on the UI thread together
        // with its adapter's notification, so a later refresh replaces the list and never adds to it.
        GlobalScope.launch(Dispatchers.Main) {
            val devices: List<MobiDeviceEntity> = withContext(Dispatchers.IO) {
                MobiDB.database.deviceDao().loadAllDevicesJob()
            }
            allDeviceInDB.clear()
            allDeviceInDB.addAll(devices)
            myBleAdapter?.notifyDataSetChanged()
            // When a device is currently connected, any scanned entry with its address is removed,
            // so it does not also appear among the unsaved results.
            MobiDeviceInfo.currentMobiDeviceEntity.isNotNull {
                scanDeviceList.filter { scanDevice -> scanDevice.address == it.address }
                    .forEach { model ->
                        scanDeviceList.remove(model)
                    }
                scanBleAdapter?.notifyDataSetChanged()
            }
        }
    }

    internal var isInScan = false
    internal val duration = 2000L
    /**
     * Holds the times of the last seven title taps, oldest first, for the type 0 check against
     * duration.
     */
    internal val hits = LongArray(7)
    /**
     * Spins the scan icon once per 1000 ms until the timer below fires.
     */
    private fun animator() {
        val layout: ImageView = findViewById(R.id.iv_scan_ble)
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(layout, "rotation", 0F, 360F)
        objectAnimator.apply {
            this.duration = 1000 //设置动画时间
            interpolator = LinearInterpolator() //动画时间线性渐变
            repeatCount = ValueAnimator.INFINITE //设置动画重复模式：循环
            start()
        }
        val rxTimer = RxTimer()
        // When this timer fires it ends the spin and clears isInScan, whether or not the scan
        // itself has finished.
        rxTimer.timer(2, {
            objectAnimator.end()
            isInScan = false
        })
    }

    internal fun scanBle() {
        checkGpsOpenLoadPermission {
            // needBle gets two blocks: one that starts the scan and one that only clears isInScan.
            needBle({
                isInScan = true
                animator()
                runOnUiThread {
                    // Old results are dropped before each scan, so the list shows only devices
                    // seen in this run.
                    scanDeviceList.clear()
                    scanBleAdapter?.notifyDataSetChanged()
                    BleScanDevice.startScanMobiDevice(allDeviceInDB, object : MobiDeviceScanCallback {
                        override fun onScanDeviceResult(result: ScanDevice) {
                            Timber.i("scanResult = ${result.name}")
                            // Results repeat while scanning, so an address that is already listed
                            // is ignored.
                            if (scanDeviceList.map { scanDevice -> scanDevice.address }
                                    .contains(result.address))
                                return
                            Timber.e("scanDeviceList:${scanDeviceList.size}")
                            // Devices already saved in the database appear in the other list, so
                            // only unknown addresses are added here.
                            val index = allDeviceInDB.indexOfFirst { it.address == result.address }
                            if (index < 0) {
                                scanDeviceList.add(result)
                            }
                            // The adapter is notified even when a saved device was skipped and
                            // nothing was added.
                            scanBleAdapter?.notifyDataSetChanged()
                        }

                        override fun onScanFinishedResults() {
                            isInScan = false
                        }
                    })
                }
            }, {
                isInScan = false
            })
        }
    }
}
