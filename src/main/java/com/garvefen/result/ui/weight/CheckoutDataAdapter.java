/*
 * Binds CheckoutDataBean items to rows inflated from result_item_checkout_data. BaseQuickAdapter
 * creates the holders and calls convert for each position.
 */
package com.garvefen.result.ui.weight;

import com.garvefen.result.R;
import com.garvefen.result.data.event.CheckoutDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutDataAdapter extends BaseQuickAdapter<CheckoutDataBean, BaseViewHolder> {
    public CheckoutDataAdapter(List<CheckoutDataBean> data) {
        super(R.layout.result_item_checkout_data, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CheckoutDataBean item) {
        // Each call writes the item's name and value into the two text views. A null holder or
        // item throws before any view changes.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tv_data_name, item.getDataName());
        holder.setText(R.id.tv_data_value, item.getDataValue());
    }
}
