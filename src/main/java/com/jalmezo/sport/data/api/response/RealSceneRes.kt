/*
 * Gson fills this from a JSON object whose "sceneries" array becomes a list of Sceneries entries,
 * with each snake_case key, such as device_type, mapped onto a camelCase property by its
 * SerializedName.
 */
package com.jalmezo.sport.data.api.response

import com.google.gson.annotations.SerializedName

data class RealSceneRes(
    @SerializedName(value = "sceneries")
    var list: List<Sceneries>
) {
    /**
     * Times and URLs are kept as the raw strings from the response, and nothing here parses or
     * checks them.
     */
    data class Sceneries(
        @SerializedName(value = "id")
        var id: Int,
        @SerializedName(value = "title")
        var title: String,
        @SerializedName(value = "device_type")
        var deviceType: Int,
        @SerializedName(value = "create_time")
        var createTime: String,
        @SerializedName(value = "update_time")
        var updateTime: String,
        @SerializedName(value = "image_url")
        var imageUrl: String,
        @SerializedName(value = "video_url")
        var videoUrl: String,
        @SerializedName(value = "description")
        var description: String
    )
}
