/*
 * Binds devices found by a scan into the same row layout used for saved devices, choosing the
 * background by position and the icon by device type. A tap shows a spinning progress icon and
 * passes the device to the connection callback set by the owner; the adapter does not connect by
 * itself.
 */
package com.garvefen.devicemanager.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.devicemanager.R;
import com.garvefen.mobi.device.data.ScanDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BleScanAdapter extends BaseQuickAdapter<ScanDevice, BaseViewHolder> {
    /**
     * Optional callback set from outside; while it is null, a tap only shows the spinner.
     */
    private Function1<? super ScanDevice, Unit> connection;

    public BleScanAdapter(List<ScanDevice> data) {
        super(R.layout.device_manager_item_ble_adapter, data);
    }

    @Override
    public void convert(final BaseViewHolder holder, final ScanDevice item) {
        // Scan rows never show the connected or upgrade badges; all three badges are hidden on
        // every bind so a recycled row starts clear.
        holder.setGone(R.id.iv_ble_connect,true);
        holder.setGone(R.id.iv_up_firmware,true);
        holder.setGone(R.id.iv_ble_connecting,true);
        holder.setText(R.id.tv_ble_name,item.getAlias());
        // Uses the same position rules as the saved-device list: top, middle and bottom shapes,
        // white for a lone row, and the divider hidden on the last row.
        if(holder.getLayoutPosition()+1==getItemCount()&&holder.getLayoutPosition()==0){
            holder.setBackgroundResource(R.id.cl_ble,R.drawable.device_manager_item_bg_white);
            holder.setGone(R.id.view1,true);
        }else if(holder.getLayoutPosition()==0){
            holder.setBackgroundResource(R.id.cl_ble,R.drawable.device_manager_item_bg_ble_top);
            holder.setGone(R.id.view1,false);
        }else if(holder.getLayoutPosition()+1==getItemCount()){
            holder.setBackgroundResource(R.id.cl_ble,R.drawable.device_manager_item_bg_ble_bottom);
            holder.setGone(R.id.view1,true);
        }else{
            holder.setBackgroundResource(R.id.cl_ble,R.drawable.device_manager_item_bg_ble_middle);
            holder.setGone(R.id.view1,false);
        }
        // When the type's image id equals this fixed URL string, the default icon is shown
        // whatever the type index is; otherwise the index picks the icon.
        boolean hasImageId = !Intrinsics.areEqual(item.getDeviceType().getImageId(), "http://cdn.example/device_icon_box.png");
        if (hasImageId == true) {
            // device type indices: 0 rowing, 1 bike, 2 elliptical, 3 treadmill, 4 heart rate
            if(item.getDeviceType().getDeviceTypeIndex()==0){
                holder.setImageResource(R.id.iv_ble, R.drawable.device_manager_ic_rowing);
            }else if(item.getDeviceType().getDeviceTypeIndex()==1){
                holder.setImageResource(R.id.iv_ble, R.drawable.device_manager_ic_bike);
            }else if(item.getDeviceType().getDeviceTypeIndex()==2){
                holder.setImageResource(R.id.iv_ble, R.drawable.device_manager_ic_elliptical);
            }else if(item.getDeviceType().getDeviceTypeIndex()==3){
                holder.setImageResource(R.id.iv_ble, R.drawable.device_manager_ic_treadmill);
            }else if(item.getDeviceType().getDeviceTypeIndex()==4){
                holder.setImageResource(R.id.iv_ble, R.drawable.device_manager_ic_heart);
            }else{
                holder.setImageResource(R.id.iv_ble, R.drawable.device_manager_ic_default_ble);
            }

        } else if (hasImageId == false) {
            holder.setImageResource(R.id.iv_ble, R.drawable.device_manager_ic_default_ble);
        }
        ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_ble)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The spinner appears at once; animate().rotation(360) turns the view from its
                // current angle to an absolute 360 degrees.
                holder.setGone(R.id.iv_ble_connecting,false);
                ((ImageView) holder.itemView.findViewById(R.id.iv_ble_connecting)).animate().rotation(360.0F);
                // The callback is read at click time, so one set after binding is still used.
                Function1<ScanDevice, Unit> connection = getConnection();
                if (connection != null) {
                    connection.invoke(item);
                }
            }
        });
    }

    public final Function1<ScanDevice, Unit> getConnection() {
        // Unchecked cast back to Function1<ScanDevice, Unit>; callers only ever pass it a
        // ScanDevice, which the stored function accepts.
        return (Function1<ScanDevice, Unit>) connection;
    }

    public final void setConnection( Function1<? super ScanDevice, Unit> connection) {
        this.connection = connection;
    }
}
