/*
 * Drives the FastBle connection lifecycle for one target device entity. On start it marks the
 * heart-rate or main-device state as CONNECTING. On failure it clears the connecting flag and
 * publishes DeviceConnectFail. On success it reads the discovered GATT services and sends the
 * device down the heart-rate path, or first disconnects any other current main device and then
 * takes the didConnectHuanTong or FTMS path. State is shared with BluetoothLeService
 * (inBleConnecting, firstConnect, rxTimer, currentBleDevice) and with the global MobiDeviceInfo,
 * so the order of these writes matters to other readers.
 */
package com.garvefen.mobi.device.bluetoothLe

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService

import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceState
import com.garvefen.mobi.device.bluetoothLe.bleTool.clearBleGattMangerQueue
import com.garvefen.mobi.device.bluetoothLe.bleTool.disconnectDevice
import com.garvefen.mobi.device.event.DeviceConnectFail
import com.garvefen.mobi.device.event.UpBleConnectInfoEvent
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.umeng.umcrash.UMCrash

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * auto tells a reconnect started by the app apart from a connect the user asked for; only the
 * success path reads it.
 */
class ConnectMobiBleGattCallback(private val bluetoothLeService: BluetoothLeService, internal val needConnectDevice: MobiDeviceEntity, private val auto: Boolean) : BleGattCallback() {

    internal val service: BluetoothLeService
        get() = bluetoothLeService

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        bluetoothLeService.inBleConnecting = false
        Timber.w(buildString {
            append("BluetoothLeService-onConnectFail: ")
            append(exception.description)
        })

        UMCrash.generateCustomLog("${bleDevice.device.address}-${exception}", "BLE-onConnectFail")
        // The main-device state and timer are touched only when the failed address is this
        // callback's target, but DeviceConnectFail is published for every failure.
        if (bleDevice.device.address == needConnectDevice.address) {
            MobiDeviceInfo.mobiDeviceConnectState = MobiDeviceState.DISCONNECTED
            if (MobiDeviceInfo.autoConnect) {
                bluetoothLeService.rxTimer.cancel()
            }
        }
        Timber.e("连接失败！$exception")
        MobiDeviceBus.send(DeviceConnectFail(bleDevice.device.address))
    }

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
        bluetoothLeService.inBleConnecting = false

        Timber.d("BluetoothLeService-onConnectSuccess")
        // The queue is cleared, the MTU initialised and the retry timer stopped before any service
        // probing, so later writes start on a fresh link.
        bluetoothLeService.bleManager.clearBleGattMangerQueue()
        bluetoothLeService.initMtu(bleDevice)
        bluetoothLeService.rxTimer.cancel()
        val gattServices: List<BluetoothGattService> = bluetoothLeService.bleManager.getBluetoothGattServices(bleDevice)

        var conditionTwoBle = false    //蓝牙扩展
        var conditionOneBle = false    //环统
        var conditionHeartRate = false // 心率设备
        var ftmsDevice = false         // FTMS设备

        // Each service sets at most one flag, but a device with several services can set several
        // flags.
        for (gattService in gattServices) {

            if (gattService.uuid.toString() == "00008800-0000-1000-8000-00805f9b34fb") {
                // 说明是蓝牙扩展设备
                conditionTwoBle = true
            } else if (gattService.uuid.toString() == "0000ffe0-0000-1000-8000-00805f9b34fb") {
                // 说明是环统设备
                conditionOneBle = true
            } else if (gattService.uuid.toString() == "0000180d-0000-1000-8000-00805f9b34fb") {
                // 说明是心率设备
                conditionHeartRate = true
            } else if (gattService.uuid.toString() == "00001826-0000-1000-8000-00805f9b34fb") {
                // 说明是FTMS协议设备
                ftmsDevice = true
            }
        }
        Timber.e("conditionTwoBle=$conditionTwoBle  conditionOneBle=$conditionOneBle  conditionHeartRate=$conditionHeartRate ftmsDevice=$ftmsDevice")

        // The heart-rate path is taken only when 180D is present and neither 8800 nor 1826 is, so
        // a device exposing 180D and 1826 is treated as a main device.
        if (conditionHeartRate && !conditionTwoBle && !ftmsDevice) {
            //初始化 设备信息
            needConnectDevice.deviceType = MobiDeviceType(DeviceType.HEART_RATE.deviceTypeIndex, 0)
            needConnectDevice.deviceType.deviceTypeIndex = DeviceType.HEART_RATE.deviceTypeIndex
            MobiDeviceInfo.currentHeartRateDeviceEntity = needConnectDevice
            //直连蓝牙手环
            bluetoothLeService.didConnectHeartRateDevice(bleDevice)
        } else {
            //断开之前连接
            MobiDeviceInfo.autoConnect = true
            // firstConnect is raised only for user-started connects; onDisConnected raises it for
            // every disconnect.
            if (!auto) {
                bluetoothLeService.firstConnect = true
            }
            MobiDeviceInfo.currentMobiDeviceEntity?.let {
                Timber.e("断开之前连接设备")
                // The previous device is dropped only when its address differs, so reconnecting to
                // the same device does not cut the new link.
                if (it.address != bleDevice.device.address) {
                    disconnectDevice(it.address)
                }
            }

            //初始化 设备信息
            needConnectDevice.connectStatus = true
            needConnectDevice.connectTime = System.currentTimeMillis()
            bluetoothLeService.notifyConnectDeviceSuccess(needConnectDevice)
            MobiDeviceInfo.currentMobiDeviceEntity = needConnectDevice

            bluetoothLeService.currentBleDevice = bleDevice
            // 判断是否含有需要UUID 识别设备协议
            val _conditionOne =
                gattServices.map { it.uuid.toString() }.contains("0000fff0-0000-1000-8000-00805f9b34fb")
            val _conditionTwo =
                gattServices.map { it.uuid.toString() }.contains("0000180d-0000-1000-8000-00805f9b34fb")
            // Name starts with "MOBI-" but not with "MOBI-C"
            val mobiName = bleDevice.name?.startsWith("MOBI-") == true && bleDevice.name?.startsWith("MOBI-C") == false

            // For example, "MOBI-R1" with fff0 and no 180D goes to didConnectHuanTong, while
            // "MOBI-C3" with the same services goes to FTMS.
            if (_conditionOne && !_conditionTwo && mobiName) {
                //是否是环统设备
                Timber.e("环统设备")
                // The non-null assertion holds because the entity was assigned just above.
                MobiDeviceInfo.currentMobiDeviceEntity!!.second = false
                bluetoothLeService.didConnectHuanTong(bleDevice)

            } else {
                Timber.e("FTMS协议设备")
                MobiDeviceInfo.apply {
                    this.currentMobiDeviceEntity!!.second = true
                    this.currentMobiDeviceEntity?.bleProtocolVer = BLEConstant.BLE_PROTOCOL_Ver_FTMS
                }
                bluetoothLeService.connectBleFtmsDevice(bleDevice)
            }
        }
    }

    override fun onStartConnect() {
        Timber.d("BluetoothLeService-onStartConnect")
        // The device type set before connecting decides which of the two global states shows
        // CONNECTING.
        if (needConnectDevice.deviceType.deviceTypeIndex == DeviceType.HEART_RATE.deviceTypeIndex) {
            MobiDeviceInfo.heartRateDeviceConnectState = MobiDeviceState.CONNECTING
        } else {
            MobiDeviceInfo.mobiDeviceConnectState = MobiDeviceState.CONNECTING

        }
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        Timber.w("BluetoothLeService-onDisConnected")
        bluetoothLeService.inBleConnecting = false
        bluetoothLeService.firstConnect = true
        // With no compositeDisposable the callback returns here, so no event is published and no
        // cleanup is launched.
        bluetoothLeService.compositeDisposable ?: return
        MobiDeviceBus.send(UpBleConnectInfoEvent(0, needConnectDevice.name, needConnectDevice.deviceType.deviceSubtypeIndex))
        // Cleanup runs on GlobalScope, so it is not tied to this callback's lifetime.
        GlobalScope.launch { onDisConnectedWork(this@ConnectMobiBleGattCallback) }
    }


}
