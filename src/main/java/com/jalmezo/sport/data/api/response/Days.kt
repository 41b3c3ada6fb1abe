/*
 * Wraps one integer, max_day, as a response data class.
 */
package com.jalmezo.sport.data.api.response

data class Days(val max_day:Int)
