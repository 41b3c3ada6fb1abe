/*
 * Describes one user entry in both the follower and following lists, made Parcelable so it can
 * travel in a Bundle or Intent.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The last four fields are var with defaults, so they may be updated after construction.
 */
@Parcelize
data class FollowingItem(
    val id:String,
    val mobi_id:Int,
    val nickname:String,
    val avatar:String,
    val is_follower: Boolean = false,
    val is_following: Boolean = false,
    var duration:Int = 0,
    var online:Boolean = false,
    var from_id:Int = 0,
    var is_invite:Boolean = false
):Parcelable
