package com.garvefen.mobi.device.callback

import com.garvefen.mobi.device.data.ScanDevice

/** Results of BleScanDevice.startScanMobiDevice: each matching device, then the end of the scan. */
interface MobiDeviceScanCallback {
    fun onScanDeviceResult(device: ScanDevice)

    fun onScanFinishedResults()
}
