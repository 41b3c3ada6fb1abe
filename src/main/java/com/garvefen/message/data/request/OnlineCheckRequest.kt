/*
 * Request body listing mobi_list ids, with type defaulting to 1.
 */
package com.garvefen.message.data.request

import com.garvefen.net.bean.Request

data class OnlineCheckRequest(val mobi_list: List<Int>, val type: Int = 1) :
    Request()
