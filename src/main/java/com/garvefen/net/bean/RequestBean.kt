package com.garvefen.net.bean

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * What every request body carries: the user's mobi id (set when the user is known) and the
 * current device type (the app's "deviceType" preference).
 */
object RequestBean {
    private var mobiId = -1

    fun getId(): Int = mobiId

    fun setId(id: Int) {
        mobiId = id
    }

    val deviceType: Int
        get() = Utils.getApp().let {
            it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE).getInt("deviceType", 0)
        }
}
