/*
 * Competition creation body; desc defaults to "match" and limit_num to 5.
 */
package com.jalmezo.sport.data.api.request

data class CompetitionCreateRequest(
    val competition_type: Int,
    val desc: String = "match",
    val limit_num: Int = 5,
) : DeviceTypeRequest()
