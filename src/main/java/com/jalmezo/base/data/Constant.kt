package com.jalmezo.base.data

import com.garvefen.base.Mobi

/**
 * Web pages that the app opens.
 */
object Constant {
    const val PRIVACY_AGREEMENT = Mobi.PRAVICY_URL
    const val HELP_USE = "http://docs.example/help.html"
}
