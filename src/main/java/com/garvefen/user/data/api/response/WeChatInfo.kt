/*
 * @Parcelize generates the Parcelable code, so instances can be put in an Intent or Bundle; only
 * unionid is mutable.
 */
package com.garvefen.user.data.api.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeChatInfo(
    val headimgurl: String?,
    val nickname: String?,
    val openid_mobifitness: String?,
    var unionid: String?
) : Parcelable
