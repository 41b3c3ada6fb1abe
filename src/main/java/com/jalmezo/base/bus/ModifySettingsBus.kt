package com.jalmezo.base.bus

import com.garvefen.core.bus.BaseBus
import com.jalmezo.base.data.response.ModifySettingsBean

/**
 * Settings to send to the server (restart after it when reStart is set).
 */
object ModifySettingsBus : BaseBus<ModifySettingsBean>()
