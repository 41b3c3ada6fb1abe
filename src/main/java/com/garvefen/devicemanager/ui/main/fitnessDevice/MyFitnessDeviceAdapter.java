/*
 * Lists DeviceModel items, built on BaseQuickAdapter, showing each device's name and serial number
 * in device_manager_item_fitness_device rows. Each bind picks the row background and the
 * visibility of the divider view1 from the row's position in the list. It also wires the delete
 * icon to deleteAction, a callback the owner sets that receives the device id and the row's
 * current position. The adapter never removes items itself, so the callback's owner must update
 * the list and notify the adapter.
 */
package com.garvefen.devicemanager.ui.main.fitnessDevice;

import android.view.View;
import android.widget.ImageView;

import com.garvefen.devicemanager.R;
import com.garvefen.devicemanager.data.response.DeviceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyFitnessDeviceAdapter extends BaseQuickAdapter<DeviceModel, BaseViewHolder> {
    /**
     * Receives (device id, layout position); while null, delete taps do nothing.
     */
    private Function2<? super Integer, ? super Integer, Unit> deleteAction;

    public MyFitnessDeviceAdapter(List<DeviceModel> list) {
        super(R.layout.device_manager_item_fitness_device, list);
    }

    // Picks the item background by position: single, first, last or middle row.
    @Override
    public void convert(BaseViewHolder baseViewHolder, DeviceModel deviceModel) {
        // A single item is both first and last, so it is tested first and gets
        // device_manager_item_bg_white with view1 hidden. With 3 items, position 0 gets the top
        // background, 1 the middle one, and both keep the divider; position 2 gets the bottom
        // background with the divider hidden. The position and item count are read at bind time,
        // so rows already bound keep their background until they are rebound.
        if (baseViewHolder.getLayoutPosition() + 1 == getItemCount() && baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setBackgroundResource(R.id.cl_parent, R.drawable.device_manager_item_bg_white);
            baseViewHolder.setGone(R.id.view1, true);
        } else if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setBackgroundResource(R.id.cl_parent, R.drawable.device_manager_item_bg_ble_top);
            baseViewHolder.setGone(R.id.view1, false);
        } else if (baseViewHolder.getLayoutPosition() + 1 == getItemCount()) {
            baseViewHolder.setBackgroundResource(R.id.cl_parent, R.drawable.device_manager_item_bg_ble_bottom);
            baseViewHolder.setGone(R.id.view1, true);
        } else {
            baseViewHolder.setBackgroundResource(R.id.cl_parent, R.drawable.device_manager_item_bg_ble_middle);
            baseViewHolder.setGone(R.id.view1, false);
        }
        baseViewHolder.setText(R.id.tv_fitness_device_name, deviceModel.getDevice_name());
        baseViewHolder.setText(R.id.tv_fitness_device_number, deviceModel.getSerial_number());
        View view = baseViewHolder.itemView;
        ((ImageView) view.findViewById(R.id.iv_del_activate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Function2<Integer, Integer, Unit> deleteAction = MyFitnessDeviceAdapter.this.getDeleteAction();
                if (deleteAction != null) {
                    deleteAction.invoke(deviceModel.getId(), baseViewHolder.getLayoutPosition());
                }
            }
        });
    }

    public final Function2<Integer, Integer, Unit> getDeleteAction() {
        // Unchecked cast from the stored wildcard type to the exact Function2 signature; it
        // changes only the static type.
        return (Function2<Integer, Integer, Unit>) this.deleteAction;
    }

    public final void setDeleteAction(Function2<? super Integer, ? super Integer, Unit> function2) {
        this.deleteAction = function2;
    }
}
