package com.jalmezo.base.data.response

import k.m.d.w.b

/**
 * isValid defaults to false; details must always be supplied.
 */
data class UserNameResponse constructor(
    @b("is_valid") val isValid:Boolean = false,
    val details:Details
)
