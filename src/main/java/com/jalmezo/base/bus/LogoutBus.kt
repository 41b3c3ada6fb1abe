package com.jalmezo.base.bus

import com.garvefen.core.bus.BaseBus

/**
 * Logout: every screen and service that holds the user's session lets it go (the message says why).
 */
object LogoutBus : BaseBus<String>()
