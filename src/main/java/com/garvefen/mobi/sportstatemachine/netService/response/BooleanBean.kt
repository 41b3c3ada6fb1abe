/*
 * Response wrapper holding only a success flag, with data-class value equality.
 */
package com.garvefen.mobi.sportstatemachine.netService.response

data class BooleanBean(val success: Boolean)
