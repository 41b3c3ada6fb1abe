/*
 * Shows each string in its list as one row, setting it on tv_device_data only when isNotNull runs
 * its block.
 */
package com.garvefen.devicemanager.ui.main

import com.garvefen.devicemanager.R
import com.garvefen.mobi.device.tools.isNotNull
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FactoryDataAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.device_manager_factory_data_adapter, data
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        item.isNotNull {
            holder.setText(R.id.tv_device_data, it)
        }
    }
}
