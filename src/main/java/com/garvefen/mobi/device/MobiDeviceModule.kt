/*
 * Sets up and drives the device layer. init() initializes the BLE library, binds and starts the
 * Bluetooth service, and starts heart-rate recording; the serial-port service is bound and started
 * only inside dataSourceSerialPort.isTrue. The binders stored by the ServiceConnection callbacks
 * are what the forwarding methods call through, so calls made before a service connects are
 * skipped by the null-safe binder access. The control helpers build DeviceControl commands from a
 * numeric code and value, route them by the constant flag, and mirror resistance, incline and
 * speed to any IIvvISdkDevice that getAuto finds. unInit() undoes init and unbinds BLE only if
 * init had run.
 */
package com.garvefen.mobi.device

import timber.log.Timber

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.clj.fastble.BleManager
import com.garvefen.base.event.RxBus
import com.garvefen.base.ext.getAuto
import com.garvefen.base.spi.IIvvISdkDevice
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.mobi.device.bluetoothLe.BluetoothLeService
import com.garvefen.mobi.device.bluetoothLe.bleTool.BleGattMangerQueue
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.DeviceControl
import com.garvefen.mobi.device.heart.HeartRateRecord
import com.garvefen.mobi.device.serialPort.SerialPortDeviceService
import com.garvefen.mobi.device.tools.isFalse
import com.garvefen.mobi.device.tools.isTrue
import com.garvefen.mobi.device.tools.trueOrFalse
import com.garvefen.mobi.sportstatemachineInterface.event.InitMotionData

object MobiDeviceModule {

    /**
     * Resolved from Utils.getApp() on first access.
     */
    internal val app: Application by lazy {
        com.blankj.utilcode.util.Utils.getApp()
    }
    /**
     * Compile-time switch read by init, the serial connection callback, controlDevice and
     * setMachineStatus to choose between the serial-port and BLE paths.
     */
    const val dataSourceSerialPort = false//是否是串口数据
    private var bleBinder: BluetoothLeService.LocalBinder? = null
    private var spBinder: SerialPortDeviceService.LocalBinder? = null
    /**
     * Stops init from running twice; unInit also reads it to decide whether an unbind is owed.
     */
    private var mobiDeviceModuleIsInit = false

    private val bleServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Unchecked cast: any other IBinder type here throws ClassCastException.
            bleBinder = service as BluetoothLeService.LocalBinder
            // Posted only after bleBinder is assigned, so subscribers reacting to InitMotionData
            // find the binder already set.
            false.isFalse {
                RxBus.post(InitMotionData())
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            bleBinder = null
        }
    }

    private val serialPortBikeServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            spBinder = service as SerialPortDeviceService.LocalBinder
            dataSourceSerialPort.isTrue {
                RxBus.post(InitMotionData())
            }
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            spBinder = null
        }

    }

    private fun initBleService() {
        // 绑定蓝牙服务
        app.bindService(
            Intent(app, BluetoothLeService::class.java),
            bleServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun initSerialPortService() {
        // 绑定串口服务
        app.bindService(
            Intent(app, SerialPortDeviceService::class.java),
            serialPortBikeServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun startBleService() {
        // From Android O, background-capable starts go through startForegroundService, after which
        // the service must call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(Intent(app, BluetoothLeService::class.java))
        } else {
            app.startService(Intent(app, BluetoothLeService::class.java))
        }
    }

    private fun startSerialBikeService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(Intent(app, SerialPortDeviceService::class.java))
        } else {
            app.startService(Intent(app, SerialPortDeviceService::class.java))
        }
    }

    //清理BLE全部列队
    fun clearBle() {
        // Clears the shared GATT queue directly rather than through the bound service, so it needs
        // no binder.
        BleGattMangerQueue.INSTANCE.clear()
    }

    //连接蓝牙设备
    fun connectMobiBleDevice(device: MobiDeviceEntity) {
        bleBinder?.apply {
            service.connectMobiBleDevice(device)
        }
    }

    //控制设备
    fun controlDevice(deviceControl: DeviceControl) {
        // trueOrFalse takes the serial-port lambda first and the BLE lambda second.
        dataSourceSerialPort.trueOrFalse(
            { //串口数据
                spBinder?.apply {
                    service.controlDevice(deviceControl)
                }
            },
            { //蓝牙数据
                // BLE commands are sent only while a current device entity exists; otherwise the
                // command is dropped with no error.
                MobiDeviceInfo.currentMobiDeviceEntity?.apply {
                    bleBinder?.apply {
                        service.controlDevice(deviceControl)
                    }
                }
            }
        )

    }

    //设置阻力
    fun controlDeviceRes(resValue: Int) {
        // Code 4 carries the resistance; the same value also goes to the IIvvISdkDevice, if
        // getAuto returns one.
        MobiDeviceModule.controlDevice(DeviceControl(4, resValue))
        getAuto(IIvvISdkDevice::class)?.setResistance(resValue)
    }

    //设置状态
    fun controlDeviceStatus(status: Int) {
        MobiDeviceModule.controlDevice(DeviceControl(1, status))
    }

    //折叠
    fun controlTreadmillFold() {
        MobiDeviceModule.controlDevice(DeviceControl(7))
    }

    //跑步机设置斜度
    fun controlTreadmillIncline(incline: Int) {
        MobiDeviceModule.controlDevice(DeviceControl(3, incline))
        getAuto(IIvvISdkDevice::class)?.setIncline(incline)
    }

    /**
     * Incline and speed go out as two separate commands, with incline first.
     */
    fun controlTreadmillInclineSpeed(incline: Int, speed: Double) {
        controlTreadmillIncline(incline)
        controlTreadmillSpeed(speed)
    }

    //跑步机设置速度
    fun controlTreadmillSpeed(speed: Double) {
        //发送蓝牙数据 扩大了10倍
        val send_speed = 10 * speed
        // Example: speed 6.57 becomes 65.7 and then 65, because toInt truncates. The SDK receives
        // the unscaled speed as a Float.
        MobiDeviceModule.controlDevice(DeviceControl(2, send_speed.toInt()))
        getAuto(IIvvISdkDevice::class)?.setSpeed((speed).toFloat())
    }

    fun init() {
        Timber.e("init!!!!!!!!!  MobiDeviceModule")
        // The flag is set before any work, so a repeated init call skips the whole block.
        mobiDeviceModuleIsInit.isFalse {
            mobiDeviceModuleIsInit = true
            //初始化BLE库
            BleManager.getInstance().init(app)
            //初始化蓝牙服务
            initBleService()
            // The bind already creates the service; starting it as well keeps it running apart
            // from the binding.
            startBleService()
            dataSourceSerialPort.isTrue {
                //初始化串口服务
                initSerialPortService()
                startSerialBikeService()
            }

            HeartRateRecord.init()
        }

    }

    fun setDeviceMotionDataUpdateListener(deviceMotionDataCallBack: DeviceMotionDataCallBack) {
        // Does nothing while bleBinder is null, so a listener set before the BLE service connects
        // is lost.
        bleBinder?.apply {
            service.setDeviceMotionDataUpdateListener(deviceMotionDataCallBack)
        }
    }

    fun setMachineStatus(status: Int) {
        dataSourceSerialPort.isFalse {
            bleBinder?.apply {
                service.setMachineStatus(status)
            }
        }
    }

    fun stopConnectBleTimer() {
        bleBinder?.apply {
            service.stopConnectBleTimer()
        }
    }

    fun switchTreadmillStatus() {
        // State 0 sends 1, 1 sends 2 and 2 sends 1; any other state is re-sent unchanged. For
        // example, state 2 calls controlDeviceStatus(1).
        val status: Int = when (TreadmillConstant.treadmillState) {
            0 -> 1
            1 -> 2
            2 -> 1
            else -> {
                TreadmillConstant.treadmillState
            }
        }
        MobiDeviceModule.controlDeviceStatus(status)
    }

    fun unInit() {
        // Captured before the flag is cleared, because unbindService on a connection that was
        // never bound throws IllegalArgumentException.
        val wasInit = mobiDeviceModuleIsInit
        mobiDeviceModuleIsInit = false
        HeartRateRecord.unInit()
        // Runs whenever a binder is still held, even when init had not run.
        bleBinder?.unInit()
        if (wasInit) {
            app.unbindService(bleServiceConnection)
            // Cleared by hand because onServiceDisconnected is not called after an explicit
            // unbind.
            bleBinder = null
        }
    }
}
