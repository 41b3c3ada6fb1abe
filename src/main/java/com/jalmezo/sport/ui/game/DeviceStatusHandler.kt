/*
 * Any device connection state change just re-runs the activity's toolbar setup.
 */
package com.jalmezo.sport.ui.game

import com.garvefen.mobi.device.event.MobiDeviceConnectState

suspend fun SportGamePlayActivity.handleDeviceStatus(device: MobiDeviceConnectState) {
    this.initToolbar()
}
