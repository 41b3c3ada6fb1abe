/*
 * Generic holder pairing a list of items with a success flag.
 */
package com.garvefen.message.data.response

data class DataList<T>(val list: List<T>, val success: Boolean)
