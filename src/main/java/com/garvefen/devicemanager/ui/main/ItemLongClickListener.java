/*
 * Long-press handler for a saved-device row: it shows the row's spinner, stops the module's
 * connect timer, then asks MobiDeviceModule to connect to the row's device.
 */
package com.garvefen.devicemanager.ui.main;

import android.view.View;
import android.widget.ImageView;

import com.garvefen.database.db.entity.MobiDeviceEntity;
import com.garvefen.devicemanager.R;
import com.garvefen.mobi.device.MobiDeviceModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemLongClickListener
        implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final MobiDeviceEntity item;

    @Override
    public final boolean onLongClick(View it) {
        holder.setGone(R.id.iv_ble_connecting,false);
        ((ImageView) holder.itemView.findViewById(R.id.iv_ble_connecting)).animate().rotation(360.0F);
        MobiDeviceModule.INSTANCE.stopConnectBleTimer();
        MobiDeviceModule.INSTANCE.connectMobiBleDevice(item);
        // Returning true consumes the long press, so the row's click listener does not also fire
        // and open the edit screen.
        return true;
    }

    public ItemLongClickListener(BaseViewHolder holder, MobiDeviceEntity item) {
        this.holder = holder;
        this.item = item;
    }
}
