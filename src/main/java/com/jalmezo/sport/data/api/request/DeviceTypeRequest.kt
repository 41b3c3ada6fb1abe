package com.jalmezo.sport.data.api.request

import com.jalmezo.base.ext.getPreference

/**
 * Request body that names the user's current device type; the other requests of that device
 * extend it.
 */
open class DeviceTypeRequest(val device_type: Int = getPreference().getDeviceType())
