/*
 * Shows a device diagnostics screen: a text summary of the current device, a scrolling log of
 * connection states and raw or heart-rate data, live treadmill readings, and buttons that push
 * resistance, speed, incline and run-state commands. The counters res, spm and incline live here
 * and are changed in place by AdjustClickListener, which then calls showResistance, showSpm or
 * showIncline. Log lines go through addData into factoryData, the list that FactoryDataAdapter
 * displays. The device buttons are wired only when MobiDeviceInfo.currentMobiDeviceEntity is
 * non-null, and the screen is kept awake between onResume and onPause.
 */
package com.garvefen.devicemanager.ui.main

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.event.RxBus
import com.garvefen.base.ext.autoDispose
import com.garvefen.base.ui.base.BaseActivity
import com.garvefen.devicemanager.R
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.event.BleRawData
import com.garvefen.mobi.device.event.HeartRateData
import com.garvefen.mobi.device.event.HeartRateDeviceConnectState
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.garvefen.mobi.device.tools.isFalse
import com.garvefen.mobi.device.tools.isTreadmill
import com.garvefen.mobi.device.tools.isTrue
import com.garvefen.mobi.device.tools.treadmillState
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataReFlash
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SetTextI18n")
class FactoryDataActivity : BaseActivity() {

    /**
     * Step counters read and written by AdjustClickListener. All start at 1, and the listener
     * keeps res and spm at 1 or above.
     */
    var res = 1
    var spm = 1
    var incline = 1

    /**
     * Appends a log line, refreshes the whole list, then scrolls to the new last item. The index
     * is size - 1, which is at least 0 right after an add. This touches views, so callers must run
     * on the main thread.
     */
    fun addData(data: String) {
        factoryData.add(data)
        factoryDataAdapter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recycle_view).smoothScrollToPosition(factoryData.size - 1)
    }

    /**
     * Binds the six adjust buttons to AdjustClickListener codes 0–5 and the run-state buttons to
     * the shared DeviceControlClickListener instances. This is called only when a current device
     * exists, because the resistance branches dereference currentMobiDeviceEntity with !!.
     */
    private fun setDevice() {
        findViewById<Button>(R.id.resistance_up).setOnClickListener(
            AdjustClickListener(
                0,
                this
            )
        )
        findViewById<Button>(R.id.resistance_down).setOnClickListener(
            AdjustClickListener(
                1,
                this
            )
        )

        findViewById<Button>(R.id.spm_up).setOnClickListener(
            AdjustClickListener(
                2,
                this
            )
        )
        findViewById<Button>(R.id.spm_down).setOnClickListener(
            AdjustClickListener(
                3,
                this
            )
        )

        findViewById<Button>(R.id.incline_up).setOnClickListener(
            AdjustClickListener(
                4,
                this
            )
        )
        findViewById<Button>(R.id.incline_down).setOnClickListener(
            AdjustClickListener(
                5,
                this
            )
        )

        findViewById<Button>(R.id.treadmill_start).setOnClickListener(
            DeviceControlClickListener.treadmillStart
        )
        findViewById<Button>(R.id.treadmill_pause).setOnClickListener(
            DeviceControlClickListener.treadmillPause
        )
        findViewById<Button>(R.id.treadmill_stop).setOnClickListener(
            DeviceControlClickListener.treadmillStop
        )

        findViewById<Button>(R.id.device_start).setOnClickListener(
            DeviceControlClickListener.deviceStart
        )
        findViewById<Button>(R.id.device_pause).setOnClickListener(
            DeviceControlClickListener.devicePause
        )
        findViewById<Button>(R.id.device_stop).setOnClickListener(
            DeviceControlClickListener.deviceStop
        )
    }

    /**
     * These three display helpers are called back by AdjustClickListener after a value has been
     * sent.
     */
    fun showIncline(incline: Int) {
        findViewById<TextView>(R.id.tv_incline).text = "下发的坡度:$incline"
    }

    fun showResistance(resistance: Int) {
        findViewById<TextView>(R.id.tv_resistance).text = "当前阻力:$resistance"
    }

    fun showSpm(spm: Int) {
        findViewById<TextView>(R.id.tv_spm).text = "下发的速度:$spm"
    }

    /**
     * Formats a millisecond epoch timestamp as year-month-day hour:minute:second, using
     * Locale.CHINA for the formatting conventions.
     */
    private fun timeStamp2Date(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))
    }

    override fun getLayoutId(): Int? {
        return R.layout.device_manager_factory_data_activity
    }

    /**
     * Backing list shared with FactoryDataAdapter by reference. It is mutated in place by addData
     * and by ActionClickListener code 1, and then the adapter is notified.
     */
    var factoryData = mutableListOf<String>()
    var factoryDataAdapter: FactoryDataAdapter? = null

    /**
     * Decides which stream reaches the log: raw BLE data is passed to isTrue and heart-rate events
     * to isFalse. Nothing in this class changes it after initialization.
     */
    private var showRawData = true

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val mobiDeviceInfo = MobiDeviceInfo.currentMobiDeviceEntity
        // The device summary and button visibility are filled in only when a current device
        // exists. Without one, both keep their layout defaults.
        mobiDeviceInfo?.let { mobiDevice ->


            findViewById<TextView>(R.id.device_info).text = "设备型号：${mobiDevice.deviceType.deviceTypeName}" +
                    "  ---  设备子型号：${mobiDevice.deviceType.deviceSubtypeIndex} \n" +
                    "name：${mobiDevice.name}" +
                    "  ---  second：${mobiDevice.second} \n" +
                    "battery : ${mobiDevice.battery}" +
                    "  ---  connectStatus : ${mobiDevice.connectStatus} \n" +
                    "connectTime : ${timeStamp2Date(mobiDevice.connectTime)}\n" +
                    "bleProtocolVer : ${mobiDevice.bleProtocolVer}" +
                    "  ---  resistanceMAX : ${mobiDevice.resistanceMAX} \n" +
                    "resistanceMode : ${getMode(mobiDevice.resistanceMode)}" + "\n" +
                    "uninitializedBox : ${mobiDevice.uninitializedBox}" + "\n" +
                    "serialNumber : ${mobiDevice.serialNumber}" + "\n" +
                    "modelNumber : ${mobiDevice.modelNumber}" + "\n" +
                    "firmwareVersion : ${mobiDevice.firmwareVersion}" +
                    "  ---  machineType : ${mobiDevice.machineType}"

            // device type index 3 is the treadmill
            when (mobiDevice.deviceType.deviceTypeIndex == 3) {
                // Exactly one control group is visible: speed and incline for type index 3,
                // resistance for every other type.
                true -> {
                    findViewById<Button>(R.id.spm_up).visibility = View.VISIBLE
                    findViewById<Button>(R.id.spm_down).visibility = View.VISIBLE

                    findViewById<Button>(R.id.incline_up).visibility = View.VISIBLE
                    findViewById<Button>(R.id.incline_down).visibility = View.VISIBLE

                    findViewById<Button>(R.id.resistance_up).visibility = View.GONE
                    findViewById<Button>(R.id.resistance_down).visibility = View.GONE
                }
                false -> {
                    findViewById<Button>(R.id.spm_up).visibility = View.GONE
                    findViewById<Button>(R.id.spm_down).visibility = View.GONE

                    findViewById<Button>(R.id.incline_up).visibility = View.GONE
                    findViewById<Button>(R.id.incline_down).visibility = View.GONE

                    findViewById<Button>(R.id.resistance_up).visibility = View.VISIBLE
                    findViewById<Button>(R.id.resistance_down).visibility = View.VISIBLE
                }
            }

        }

        // On each MotionDataReFlash event, refreshes the heart-rate label and the treadmill panel
        // from the MotionData values. All other events are ignored.
        SportStateMachineBus.receive(this) {
            if (it is MotionDataReFlash) {
                findViewById<TextView>(R.id.heartRate).text = String.format(
                    "心率：%d",
                    MotionData.heartRate
                )
                // isTreadmill receives two lambdas: the first fills treadmill_info with readings,
                // the second hides that view.
                isTreadmill({
                    // Inside with, unqualified names such as lowSpeed, highSpeed, inclineMin,
                    // inclineMax and treadmillState are resolved on TreadmillConstant.INSTANCE
                    // first.
                    with(TreadmillConstant.INSTANCE) {
                        // Splits duration into minutes and seconds for R.string.time_format. For
                        // example, 125 gives 2 and 5.
                        val time = getString(
                            R.string.time_format,
                            MotionData.duration / 60,
                            MotionData.duration % 60
                        )
                        findViewById<TextView>(R.id.treadmill_info).text = "跑步机上报的数据：" +
                                "\n速度：${MotionData.speed * 3.6} ---  卡路里：${MotionData.calories}" +
                                "\n里程：${MotionData.distance} m  ---  持续时间：$time" +
                                " \n步频：${MotionData.frequency}  ---  步距：${MotionData.stepDistance}" +
                                "\n状态：${treadmillState(treadmillState)}  ---  坡度：${MotionData.incline}" +
                                "\n速度范围： $lowSpeed ~  $highSpeed  ---  坡度范围： $inclineMin ~ $inclineMax"
                    }
                }, {
                    findViewById<TextView>(R.id.treadmill_info).visibility = View.GONE
                })
            }

        }

        // Logs connection-state changes for the main device and the heart-rate device, and raw BLE
        // packets as text through goString. The three if checks are independent, so an event
        // matching more than one type would log more than once.
        MobiDeviceBus.receive(this) {
            if (it is MobiDeviceConnectState) {
                addData("MobiDeviceConnectState :${it.mobiDeviceState} ")
            }

            if (it is HeartRateDeviceConnectState) {
                addData("HeartRateDeviceConnectState :${it.mobiDeviceState} ")
            }

            if (it is BleRawData) {
                showRawData.isTrue {
                    addData(it.goString())
                }
            }
        }
        // The observeOn call moves HeartRateData delivery to the main thread, because addData
        // updates the RecyclerView.
        RxBus.toObservable(HeartRateData::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe {
                showRawData.isFalse {
                    addData("heartRate :${it.heartRate} ")
                }
            }
    }


    override fun initView() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            ActionClickListener(
                0,
                this
            )
        )

        // The adapter must exist before addData runs, since addData only notifies through the
        // nullable factoryDataAdapter.
        factoryDataAdapter = FactoryDataAdapter(factoryData)
        findViewById<RecyclerView>(R.id.recycle_view).apply {
            adapter = factoryDataAdapter
            LinearLayoutManager(
                this@FactoryDataActivity,
                RecyclerView.VERTICAL,
                false
            )
        }
        factoryDataAdapter?.notifyDataSetChanged()

        // Device buttons are wired only when a current device exists. Otherwise they stay without
        // click listeners.
        MobiDeviceInfo.currentMobiDeviceEntity?.let {
            setDevice()
        }


        findViewById<Button>(R.id.data_clear).setOnClickListener(
            ActionClickListener(
                1,
                this
            )
        )
    }

    /**
     * The keep-screen-on flag is cleared here and added again in onResume, so the display is held
     * awake only while this screen is in the foreground.
     */
    override fun onPause() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onResume() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onResume()
    }

    /**
     * Turns resistanceMode 0–3 into one of four read/write labels. Any other value yields an error
     * label rather than throwing.
     */
    private fun getMode(mode: Int): String {
        return when (mode) {
            0 -> "不可读不可写"
            1 -> "不可读可写"
            2 -> "可读不可写"
            3 -> "可读可写"
            else -> "resistanceMode 异常"
        }
    }

}
