/*
 * A click listener that routes to the sport data screen; one shared instance lives in the
 * companion object.
 */
package com.garvefen.result.ui

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class SportDataNavigator : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/result/sportData").navigation()
    }

    companion object {
        val sportDataListener = SportDataNavigator()
    }
}
