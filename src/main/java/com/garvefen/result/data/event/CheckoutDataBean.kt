package com.garvefen.result.data.event

/**
 * A row of the result screen: the metric's name and its shown value.
 */
data class CheckoutDataBean(var dataName: String, var dataValue: String)
