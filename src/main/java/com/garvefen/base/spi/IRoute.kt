package com.garvefen.base.spi

import android.content.Context

/**
 * Opens a route with query parameters (found through ServiceLoader).
 */
interface IRoute {
    fun navigation(context: Context?, route: String, vararg queryParameters: Pair<String, Any?>)
}
