/*
 * Request body for the friends call, carrying an action_type code.
 */
package com.garvefen.message.data.request

import com.garvefen.net.bean.Request

data class FriendsRequest(val action_type: Int) : Request()
