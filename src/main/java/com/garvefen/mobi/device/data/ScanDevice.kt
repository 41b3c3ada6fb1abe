package com.garvefen.mobi.device.data

import com.garvefen.database.db.entity.MobiDeviceEntity

/**
 * A device found by BleScanDevice: a MobiDeviceEntity filled from the advertisement, so that it can
 * be handed to connectMobiBleDevice as it is.
 */
class ScanDevice : MobiDeviceEntity()
