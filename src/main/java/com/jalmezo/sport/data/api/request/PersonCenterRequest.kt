/*
 * Plain request of two integer ids plus a device type, all required.
 */
package com.jalmezo.sport.data.api.request

data class PersonCenterRequest (
    val from_id:Int,
    val mobi_id:Int,
    val device_type:Int
        )
