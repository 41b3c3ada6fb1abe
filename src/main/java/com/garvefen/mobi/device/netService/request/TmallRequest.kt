/*
 * Request whose only payload is one integer type code.
 */
package com.garvefen.mobi.device.netService.request

import com.garvefen.net.bean.Request

data class TmallRequest(
    val type: Int
) : Request()
