/*
 * Gson body; device_type defaults to the preference value read when the object is built.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalmezo.base.ext.getPreference

@Keep
data class RealSceneReq(
    @SerializedName("device_type")
    var deviceType: Int = getPreference().deviceType
)
