/*
 * Binds saved device entities into list rows and decides, for each row, which background, icon and
 * status badges to show. Each bind hides every badge first, then turns badges on from the
 * connection state held by MobiDeviceInfo, so rows follow whichever device is currently connected.
 * A tap opens the edit screen with the device and firmware info; a long press passes the device to
 * ItemLongClickListener to connect.
 */
package com.garvefen.devicemanager.ui.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvefen.database.db.DeviceType;
import com.garvefen.database.db.entity.MobiDeviceEntity;
import com.garvefen.devicemanager.R;
import com.garvefen.devicemanager.data.response.FirmwareInfo;
import com.garvefen.mobi.device.MobiDeviceInfo;
import com.garvefen.mobi.device.bluetoothLe.BLEConstant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BleMyAdapter extends BaseQuickAdapter<MobiDeviceEntity, BaseViewHolder> {

        /**
         * Shared by all rows; it decides the upgrade badge and is passed on to the edit screen.
         */
        private final FirmwareInfo firmwareInfo;

        public BleMyAdapter(List<MobiDeviceEntity> data, FirmwareInfo firmwareInfo) {
            super(R.layout.device_manager_item_ble_adapter,data);
            this.firmwareInfo = firmwareInfo;
        }

        @Override
        public void convert(final BaseViewHolder holder, final MobiDeviceEntity item) {
            // Rows are recycled, so every badge is hidden first and is only turned on below when
            // its condition holds.
            holder.setGone(R.id.iv_ble_connecting,true);
            holder.setGone(R.id.iv_ble_connect,true);
            holder.setGone(R.id.iv_up_firmware,true);
            holder.setText(R.id.tv_ble_name,item.getAlias());
            // Position picks the card shape. With three items, row 0 gets the top background and a
            // visible divider, row 1 the middle background with a divider, and row 2 the bottom
            // background without one. A lone item gets the plain white background and no divider.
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
            boolean hasCurrentMobiDeviceEntity = MobiDeviceInfo.INSTANCE.getCurrentMobiDeviceEntity() != null;
            if (hasCurrentMobiDeviceEntity == true) {
                MobiDeviceEntity currentMobiDeviceEntity = MobiDeviceInfo.INSTANCE.getCurrentMobiDeviceEntity();
                Intrinsics.checkNotNull(currentMobiDeviceEntity);
                // If a current device exists but is not connected, nothing here touches the badge,
                // so it stays hidden from the reset above.
                if (currentMobiDeviceEntity.getConnectStatus() == true) {
                    // The upgrade badge needs all three conditions: has_upgrade equals 1, this
                    // row's protocol version equals BLEConstant's 0x02 value, and the row's
                    // address equals the firmware info's device address.
                    boolean firmwareCanUpdate = firmwareInfo.getHas_upgrade() == 1
                            && item.getBleProtocolVer() == BLEConstant.INSTANCE.getBLE_PROTOCOL_Ver_0x02()
                            && Intrinsics.areEqual(item.getAddress(), firmwareInfo.getDeviceAddress());
                    if (firmwareCanUpdate == true) {
                        holder.setGone(R.id.iv_up_firmware, false);
                    } else if (firmwareCanUpdate == false) {
                        holder.setGone(R.id.iv_up_firmware, true);
                    }
                }
            } else if (hasCurrentMobiDeviceEntity == false) {
                holder.setGone(R.id.iv_up_firmware, true);
            }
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
            boolean isCurrentHeartRateConnect = false;
            if (item.getConnectStatus()) {
                // One flag drives the connected badge for both kinds of row. A heart-rate row
                // counts only when its address matches the current heart-rate device; any other
                // row counts only when its address matches the current main device.
                if (Intrinsics.areEqual(item.getDeviceType().getDeviceTypeName(), DeviceType.HEART_RATE.name())
                        && Intrinsics.areEqual(item.getAddress(), MobiDeviceInfo.INSTANCE.getCurrentHeartRateDeviceEntity() == null ? null : MobiDeviceInfo.INSTANCE.getCurrentHeartRateDeviceEntity().getAddress())) {
                    //连上了是心率设备并且两个是同一个蓝牙地址
                    isCurrentHeartRateConnect = true;
                } else if (Intrinsics.areEqual(item.getDeviceType().getDeviceTypeName(), DeviceType.HEART_RATE.name())) {
                    // A connected heart-rate row that is not the current heart-rate device gets no
                    // badge.
                    isCurrentHeartRateConnect = false;
                } else {
                    // A missing current device gives a null address, which matches only a row
                    // whose own address is null.
                    boolean isCurrentMobiConnect = Intrinsics.areEqual(item.getAddress(), MobiDeviceInfo.INSTANCE.getCurrentMobiDeviceEntity() == null ? null : MobiDeviceInfo.INSTANCE.getCurrentMobiDeviceEntity().getAddress());
                    isCurrentHeartRateConnect = isCurrentMobiConnect;
                }
            }

            if (isCurrentHeartRateConnect == true) {
                holder.setGone(R.id.iv_ble_connect, false);
            } else if (isCurrentHeartRateConnect == false) {
                holder.setGone(R.id.iv_ble_connect, true);
            }
            ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_ble)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ARouter.getInstance().build("/device/edit")
                            .withParcelable("DEVICE", item)
                            .withParcelable("FirmwareInfo",firmwareInfo)
                            .navigation(getContext());
                }
            });
            ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_ble)).setOnLongClickListener(new ItemLongClickListener(holder,item));
        }
    }
