/*
 * Holds a response with a message, status code, time stamp, version and a list of entries, each
 * entry carrying its own list of Content items of numeric values.
 */
package com.garvefen.base.di.response

data class WorkoutListResponse(
    val `data`: List<Data>,
    val message: String,
    val statusCode: Int,
    val timeStamp: Int,
    val version: String
) {
    /**
     * Only is_store and store_num are var, so they are the only fields that can change after
     * construction.
     */
    data class Data(
        val add_time: String,
        val comment: String,
        val content: List<Content>,
        val description: String,
        val device_type: Int,
        val head_img_path: String,
        val head_img_url: String,
        val id: Int,
        var is_store: Int,
        val mobi_id: Int,
        val nickname: String,
        val state: Int,
        var store_num: Int,
        val title: String,
        val type: Int
    ) {
        data class Content(
            val res: Int,
            val spm: Int,
            val type: Int,
            val speed: Double,
            val value: Double
        )
    }
}
