/*
 * Gson maps the JSON key record_list onto the mutable string list records.
 */
package com.jalmezo.sport.data.api.response

import com.google.gson.annotations.SerializedName

data class SportMonthListRes(
    @SerializedName(value = "record_list")
    var records: MutableList<String>
)
