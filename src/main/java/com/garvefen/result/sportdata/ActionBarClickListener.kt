/*
 * Two shared click listeners for the action bar: uploadClick opens the /result/sportDataUpload
 * route through ARouter, and noOpClick ignores the tap. The constructor is private, so kinds 0 and
 * 1 are the only ones ever built.
 */
package com.garvefen.result.sportdata

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class ActionBarClickListener private constructor(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                ARouter.getInstance().build("/result/sportDataUpload").navigation()
            }
            1 -> {
//                do nothing
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        val uploadClick = ActionBarClickListener(0)
        val noOpClick = ActionBarClickListener(1)
    }
}
