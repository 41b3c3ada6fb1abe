/*
 * Holds one JSON response section read with Gson: optional header fields plus a list of Item
 * entries. Each property is filled from the key of the same name, or from its SerializedName key
 * where one is given.
 */
package com.garvefen.result.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only type has no default and is non-null; every other property defaults to null, and score alone
 * is a var that can change after construction.
 */
data class SecondResponse(
    val list: List<Item>? = null,
    val more: String? = null,
    val router: String? = null,
    val subtitle: String? = null,
    val times: String? = null,
    val title: String? = null,
    val type: String,
    val image: String? = null,
    val url: String? = null,
    var score: String? = null
) {
    override fun toString(): String {
        return "SecondResponse(list=$list, more=$more, router=$router, subtitle=$subtitle, times=$times, title=$title, type=$type, image=$image, url=$url, score=$score)"
    }

    /**
     * Entries of list; the JSON key item_name, for example, fills itemName. praisedCount, point
     * and price are strings while the other counts are Int.
     */
    data class Item(
        val duration: Int,
        @SerializedName("finished_count")
        val finishedCount: Int,
        val id: Int,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("item_id")
        val itemId: Int,
        @SerializedName("item_name")
        val itemName: String,
        @SerializedName("level_type")
        val levelType: Int,
        val point: String,
        @SerializedName("praised_count")
        val praisedCount: String,
        val price: String,
        val router: String,
        val state: Int,
        val title: String,
        @SerializedName("viewed_count")
        val viewedCount: Int
    ) {
        override fun toString(): String {
            return "Item(duration=$duration, finishedCount=$finishedCount, id=$id, imageUrl=$imageUrl, itemId=$itemId, itemName=$itemName, levelType=$levelType, point=$point, praisedCount=$praisedCount, price=$price, router=$router, state=$state, title=$title, viewedCount=$viewedCount)"
        }
    }
}
