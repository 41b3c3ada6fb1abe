/*
 * Runs one timed BLE scan through the shared FastBle manager and reports matching devices to a
 * MobiDeviceScanCallback. Each advertisement is parsed, and every advertised service UUID found in
 * BLEConstant.scanServiceUuidList yields a ScanDevice with its address, name and an alias looked
 * up in the stored device list. Devices advertising service 00008800 are marked protocol 0x02 and
 * take their type from service data, and the rest stay at 0x01. When the scan ends,
 * onScanFinishedResults is called.
 */
package com.garvefen.mobi.device.bluetoothLe.bleTool

import android.annotation.SuppressLint
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.mobi.device.bluetoothLe.BLEConstant
import com.garvefen.mobi.device.callback.MobiDeviceScanCallback
import com.garvefen.mobi.device.data.ScanDevice
import com.garvefen.mobi.device.tools.getMobiDeviceTypeSimplify
import com.garvefen.mobi.device.tools.isNotNull
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import timber.log.Timber

object BleScanDevice {

    /**Fastble封装：开启搜索蓝牙设备*/
    @SuppressLint("MissingPermission")
    fun startScanMobiDevice(
        allDeviceInDB: List<MobiDeviceEntity>,
        mobiDeviceScanCallback: MobiDeviceScanCallback
    ) {
        // The timeout is 4000 ms, after which FastBle ends the scan and onScanFinished fires.
        val bleScanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(4000)
            .build()

        val bleScanner = BleManager.getInstance()
        bleScanner.initScanRule(bleScanRuleConfig)
        bleScanner.enableLog(false)
        bleScanner.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
            }

            override fun onScanning(bleDevice: BleDevice?) {

                bleDevice?.let {
                    // 解析出完整蓝牙广播扩展信息：
                    val scanRecord = ScanRecord.parseFromBytes(it.scanRecord)

                    /**从扫描到的设备的广播信息中取出UUID，用来区分设备的硬件类型*/

                    val exactUuids = scanRecord?.serviceUuids
                    if (exactUuids != null) {
                        for (serviceParceUuid in exactUuids) {
                            // A ScanDevice is built and reported for each matching UUID, so a
                            // device that advertises two listed UUIDs reaches the callback twice.
                            if (BLEConstant.scanServiceUuidList.contains(serviceParceUuid.uuid)) {
                                var bleProtocolVer: Int = BLEConstant.BLE_PROTOCOL_Ver_0x01
                                var device = ScanDevice()
                                device.address  =  it.device.address?:""
                                device.name  = it.device.name?:""
                                device.alias = getDeviceAlias(allDeviceInDB, it.device)

                                // The comparison uses the lowercase string form that UUID.toString
                                // produces, and only this service switches the device to protocol
                                // 0x02.
                                if (serviceParceUuid.uuid.toString() == "00008800-0000-1000-8000-00805f9b34fb") {
                                    Timber.i("BluetoothLeService :是二代协议设备!!")
                                    bleProtocolVer = BLEConstant.BLE_PROTOCOL_Ver_0x02
                                    val scanRecordData = scanRecord.serviceData
                                    if (scanRecordData.isNotEmpty()) {
                                        scanRecordData.forEach { info ->
                                            info.isNotNull {
                                                // At least two bytes are needed. For example, the
                                                // value [0x01, 0x03] calls
                                                // getMobiDeviceTypeSimplify(1, 3). Bytes are signed,
                                                // so 0x83 would pass -125. If several entries
                                                // qualify, the last one sets deviceType.
                                                if (info.value.size >= 2) {
                                                    device.deviceType = getMobiDeviceTypeSimplify(info.value[0].toInt(), info.value[1].toInt())
                                                }
                                            }
                                        }
                                    }
                                }
                                device.bleProtocolVer = bleProtocolVer
                                mobiDeviceScanCallback.onScanDeviceResult(device)
                            }
                        }
                    }
                }
            }

            // The collected result list goes unused because each device was already reported from
            // onScanning.
            override fun onScanFinished(scanResultList: List<BleDevice>) {
                mobiDeviceScanCallback.onScanFinishedResults()
            }
        })
    }
}
