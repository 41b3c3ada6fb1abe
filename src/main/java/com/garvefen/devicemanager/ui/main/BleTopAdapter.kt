/*
 * Renders stored BLE device entities as cards on a device manager list, styling each card by
 * whether it is the selected, connected device. registerObservable listens on MobiDeviceBus and
 * hands each MobiDeviceBean address to updateConnecting, which rebinds that row. convert reads
 * live state from MobiDeviceHelper and MobiDeviceInfo on every bind, so the cards follow
 * connection changes without the entity list being touched. Tapping an inactive card stops the
 * connect timer, records its device type, waits a second and then starts the BLE connection. The
 * firmwareInfo given at construction decides which card may show the upgrade badge.
 */
package com.garvefen.devicemanager.ui.main

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import android.widget.ImageView
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.devicemanager.R
import com.garvefen.devicemanager.data.response.FirmwareInfo
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceHelper
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.MobiDeviceState
import com.garvefen.mobi.device.bluetoothLe.BLEConstant
import com.garvefen.mobi.device.data.MobiDeviceBean
import com.garvefen.mobi.motionData.MotionStateMachine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.base.ext.getPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BleTopAdapter(
    data: MutableList<MobiDeviceEntity>,
    private val firmwareInfo: FirmwareInfo,
) :
    BaseQuickAdapter<MobiDeviceEntity, BaseViewHolder>(
        R.layout.device_manager_item_ble_top_adapter,
        data
    ) {
    /**
     * Returns the adapter so the call can be chained after construction. Bus events that are not
     * MobiDeviceBean are ignored.
     */
    fun registerObservable(owner: LifecycleOwner): BleTopAdapter {
        MobiDeviceBus.receive(owner) {
            if (it is MobiDeviceBean) updateConnecting(it.address)
        }
        return this
    }

    /**
     * Only the first entry with a matching address is refreshed, so duplicate addresses leave
     * later rows stale.
     */
    fun updateConnecting(address: String) {
        notifyItemChanged(data.indexOfFirst {
            it.address == address
        })
    }


    override fun convert(holder: BaseViewHolder, item: MobiDeviceEntity) {
        // Views are recycled, so both badges are hidden first and the branches below only reveal
        // them.
        holder.setGone(R.id.iv_up_firmware, true)
        // Despite the name, this is true whenever the state is anything other than CONNECTING, so
        // the spinner is visible only while a connection is in progress.
        val connecting =
            MobiDeviceHelper.sInstance.getDeviceState(item.address) != MobiDeviceState.CONNECTING
        holder.setGone(R.id.iv_ble_connecting, connecting)
        holder.setGone(R.id.iv_ble_battery, true)
        holder.setText(R.id.tv_ble_name, item.alias)
        val currentMobiDeviceEntity = MobiDeviceInfo.getCurrentMobiDeviceEntity() != null
        // The upgrade badge appears only when a current device exists and is connected,
        // firmwareInfo reports has_upgrade 1, the item uses protocol version 0x02 and its address
        // equals firmwareInfo.deviceAddress. With a current but disconnected device, the badge
        // stays hidden from the reset above.
        if (currentMobiDeviceEntity) {
            if (MobiDeviceInfo.getCurrentMobiDeviceEntity()!!.connectStatus) {
                val upFirmWareFlag = firmwareInfo.has_upgrade == 1 && item.bleProtocolVer == BLEConstant.BLE_PROTOCOL_Ver_0x02 && item.address == firmwareInfo.deviceAddress
                if (upFirmWareFlag) {
                    holder.setGone(R.id.iv_up_firmware, false)
                } else holder.setGone(R.id.iv_up_firmware, true)
            }

        } else {
            holder.setGone(R.id.iv_up_firmware, true)
        }
        // Marks the card active. A heart-rate item is compared by type name against the current
        // heart-rate device, and any other type against the current mobi device. For example, a
        // connected treadmill whose address equals the current mobi entity's address yields true.
        val c = when {
            !item.connectStatus -> false
            item.deviceType.deviceTypeName == DeviceType.HEART_RATE.name -> item.address == MobiDeviceInfo.getCurrentHeartRateDeviceEntity()?.address
            item.deviceType.deviceTypeName != DeviceType.HEART_RATE.name -> item.address == MobiDeviceInfo.getCurrentMobiDeviceEntity()?.address
            else -> false
        }
        if (c) {
            // Removes any listener left from an earlier inactive binding of this recycled view, so
            // the active card does not respond to taps.
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_ble).setOnClickListener(null)
            holder.setTextColorRes(R.id.tv_ble_name, R.color.black)
            holder.setBackgroundResource(
                R.id.cl_ble,
                R.drawable.device_manager_item_stroke_black
            )
            // Picks the full-colour icon from the type index, and unknown indices get the default
            // BLE icon.
            when (item.deviceType.deviceTypeIndex) {
                DeviceType.ROWING_MACHINE.deviceTypeIndex -> {
                    holder.setImageResource(
                        R.id.iv_ble,
                        R.drawable.device_manager_ic_rowing
                    )
                }

                DeviceType.BIKE.deviceTypeIndex -> {
                    holder.setImageResource(
                        R.id.iv_ble,
                        R.drawable.device_manager_ic_bike
                    )
                }

                DeviceType.ELLIPTICAL_MACHINE.deviceTypeIndex -> {
                    holder.setImageResource(
                        R.id.iv_ble,
                        R.drawable.device_manager_ic_elliptical
                    )
                }

                DeviceType.TREADMILL.deviceTypeIndex -> {
                    holder.setImageResource(
                        R.id.iv_ble,
                        R.drawable.device_manager_ic_treadmill
                    )
                }

                DeviceType.HEART_RATE.deviceTypeIndex -> {
                    holder.setImageResource(
                        R.id.iv_ble,
                        R.drawable.device_manager_ic_heart
                    )
                }

                else -> {
                    holder.setImageResource(
                        R.id.iv_ble,
                        R.drawable.device_manager_ic_default_ble
                    )
                }
            }
            // The battery icon is tied to the current mobi device only, so an active heart-rate
            // card shows no battery. With a battery of 0 or less the icon is hidden.
            if (MobiDeviceInfo.getCurrentMobiDeviceEntity()?.address == item.address && item.connectStatus && item.battery > 0) {
                holder.setGone(R.id.iv_ble_battery, false)
                // The thresholds are strict. For example, 91 maps to the 100 icon, 75 and 90 map
                // to 60, 31 maps to 30, and 30 falls through to 00.
                val icon = when {
                    item.battery > 90 -> R.drawable.device_manager_ic_battery_100
                    item.battery > 60 -> R.drawable.device_manager_ic_battery_60
                    item.battery > 30 -> R.drawable.device_manager_ic_battery_30
                    else -> R.drawable.device_manager_ic_battery_00
                }
                holder.setImageResource(
                    R.id.iv_ble_battery,
                    icon
                )
            } else {
                holder.setGone(R.id.iv_ble_battery, true)
            }
        } else {
            holder.setTextColorRes(R.id.tv_ble_name, R.color.black_03)
            holder.setBackgroundResource(
                R.id.cl_ble,
                R.drawable.device_manager_item_stroke_black_10
            )
            // An empty imageId selects the generic no-BLE image. Otherwise a dimmed icon is chosen
            // by type index, and indices not listed set no image here.
            val isLocalImage = item.deviceType.imageId == ""
            if (!isLocalImage) {
                when (item.deviceType.deviceTypeIndex) {
                    DeviceType.ROWING_MACHINE.deviceTypeIndex -> {
                        holder.setImageResource(
                            R.id.iv_ble,
                            R.drawable.device_manager_ic_rowing_30
                        )
                    }

                    DeviceType.BIKE.deviceTypeIndex -> {
                        holder.setImageResource(
                            R.id.iv_ble,
                            R.drawable.device_manager_ic_bike_30
                        )
                    }

                    DeviceType.ELLIPTICAL_MACHINE.deviceTypeIndex -> {
                        holder.setImageResource(
                            R.id.iv_ble,
                            R.drawable.device_manager_ic_elliptical_30
                        )
                    }

                    DeviceType.TREADMILL.deviceTypeIndex -> {
                        holder.setImageResource(
                            R.id.iv_ble,
                            R.drawable.device_manager_ic_treadmill_30
                        )
                    }

                    DeviceType.HEART_RATE.deviceTypeIndex -> {
                        holder.setImageResource(
                            R.id.iv_ble,
                            R.drawable.device_manager_ic_heart_30
                        )
                    }

                }
            } else {
                holder.setImageResource(
                    R.id.iv_ble,
                    R.drawable.device_manager_ic_default_no_ble
                )
            }

            // The card turns to the selected stroke and shows the spinner at once, before any
            // connection attempt, so the user sees immediate feedback.
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_ble).setOnClickListener {
                holder.setBackgroundResource(
                    R.id.cl_ble,
                    R.drawable.device_manager_item_stroke_black
                )
                holder.setGone(R.id.iv_ble_connecting, false)
                // Any running connect timer is stopped before the new attempt is scheduled.
                MobiDeviceModule.stopConnectBleTimer()
                // Runs on the main dispatcher. The device type is stored first and the connection
                // starts one second later, so the preference and the state machine already hold
                // the new type when connectMobiBleDevice runs.
                GlobalScope.launch(Dispatchers.Main) {
                    changeDeviceType(item.deviceType.deviceTypeIndex)
                    delay(1000)
                    MobiDeviceModule.connectMobiBleDevice(item)
                }
            }

            // Rotates the connecting spinner to 360 degrees over 500 ms, setting the animator's
            // repeat count to INFINITE on each update.
            holder.itemView.findViewById<ImageView>(R.id.iv_ble_connecting).apply {
                animate().setDuration(500).rotation(360F)
                    .setUpdateListener {
                        it.repeatCount = ValueAnimator.INFINITE
                    }
            }
        }
    }

    /**
     * setList replaces the backing list, and notifyDataSetChanged then rebinds every row, which
     * runs convert again against the current device state.
     */
    fun updateData(list: MutableList<MobiDeviceEntity>) {
        setList(list)
        notifyDataSetChanged()
    }

    /**
     * The same type index is written to the preference store and to MotionStateMachine, so both
     * hold the type of the device being connected.
     */
    private fun changeDeviceType(index: Int) {
        getPreference().setDeviceType(index)
        MotionStateMachine.setDeviceType(index)
    }
}
