/*
 * Data holder for one response entry; equality and hashing compare all six fields.
 */
package com.garvefen.mobi.device.netService.response

data class TmallResponse(
    val id: Int,
    val device_type: Int,
    val name: String,
    val content: String,
    val type: Int,
    val mobi_id: Int,
)
