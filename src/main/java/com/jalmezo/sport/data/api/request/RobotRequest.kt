/*
 * Body whose device_type comes from the preference at construction and whose competition_type
 * defaults to 1.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep
import com.jalmezo.base.ext.getPreference

@Keep
data class RobotRequest(
    val device_type: Int = getPreference().deviceType,
    val competition_type: Int = 1
)
