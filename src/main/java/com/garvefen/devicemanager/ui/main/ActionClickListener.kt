/*
 * Click listener that casts its target to FactoryDataActivity: action 0 finishes that activity,
 * action 1 empties its log list and refreshes the adapter, and any other code does nothing.
 */
package com.garvefen.devicemanager.ui.main

import android.view.View

class ActionClickListener(
    private val action: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {//返回
                (target as FactoryDataActivity).finish()
            }
            1 -> {
                (target as FactoryDataActivity).factoryData.clear()
                (target as FactoryDataActivity).factoryDataAdapter?.notifyDataSetChanged()
            }
        }
    }
}
