/*
 * Shows the summary of a finished session. The data comes from a saved record passed in the intent
 * when the "record" extra is true, or otherwise from the last upload held by MotionData. initData
 * picks the source and calls showData, which fills the header text and builds two adapter lists
 * from the device's statistic hashes. It then picks a header background and caption from
 * checkoutInfo's origin, or from the session's mode and device type. The share button goes through
 * ShareClickListener and ShareTypeHandler, which store the dialog in mShareDialog and call
 * createShareDataViewBitmap for the image.
 */
package com.garvefen.result.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.format
import com.garvefen.base.ext.hourMinuteSecond
import com.garvefen.base.ui.base.BaseActivity
import com.garvefen.base.util.DateUtils
import com.garvefen.base.util.SpeedConversion
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.sportstatemachine.get2Digits
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.result.R
import com.garvefen.result.data.event.CheckoutDataBean
import com.garvefen.result.data.event.GraphDataBean
import com.garvefen.result.data.response.SportRecordListResponse
import com.garvefen.result.ui.fragment.ShareSheetBottomDialogFragment
import com.garvefen.result.ui.weight.CheckoutDataAdapter
import com.garvefen.result.ui.weight.CheckoutGraphAdapter
import com.garvefen.result.utils.CalculateSportData
import com.jalmezo.base.data.response.CheckoutInfo
import com.jalmezo.base.ext.convertDistance
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitDistance

import kotlinx.android.synthetic.main.result_activity_checkout.*

import kotlin.math.roundToInt

/**
 * 总结页面
 */
@Route(path = "/result/finish")
class CheckoutActivity : BaseActivity() {

    /**
     * Set in initData before showData runs, because showData and the header choice both branch on
     * it.
     */
    private var isRecord = false
    /**
     * Optional; in live mode its from value picks the header, and its title is the caption for
     * competition sessions.
     */
    private var checkoutInfo: CheckoutInfo? = null
    /**
     * Read once when the activity is constructed; used only when isRecord is false.
     */
    private var sportCheckoutData: SportUpload = MotionData.lastSportUpload
    /**
     * Public so ShareClickListener can create and show it and SaveResultHandler can dismiss it.
     */
    var mShareDialog: ShareSheetBottomDialogFragment? = null
    /**
     * Lazy, so the intent extra is only read and cast in record mode; if it were touched when the
     * extra is absent, the cast would fail.
     */
    private val sportRecord: SportRecordListResponse by lazy { intent.getSerializableExtra("Sport_Record") as SportRecordListResponse }

    override fun getLayoutId() = R.layout.result_activity_checkout

    override fun initData() {
        super.initData()
        isRecord = intent.getBooleanExtra("record", false)
        // Read before showData because the header branch at the end of showData depends on it.
        checkoutInfo = intent.getParcelableExtra("CheckoutInfo")
        if (isRecord) {
            showData(sportRecord)
        } else if (!isRecord) {
            showData(sportCheckoutData)
        }
        // A saved record hides the "more" entry; the shared listener is still attached to the
        // hidden view.
        if (isRecord) {
            go_more.gone()
        }
        go_more.setOnClickListener(SportDataNavigator.sportDataListener)
        result_share_btn.setOnClickListener(ShareClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when no calculation instance exists.
        CalculateSportData.singleInstance?.finish()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so the toolbar title is set even after the activity returns to
        // the foreground.
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.checkout_page)
    }

    /**
     * In record mode the argument is the record itself, used as a SportUpload.
     */
    private fun showData(upload: SportUpload) {
        iv_avatar.loadImageUrl(getPreference().avatar(), true)
        tv_user_name.text = getPreference().nickname()
        // endTime is converted from UTC to local time for display.
        tv_time.text = DateUtils.utc2Local(upload.endTime)
        tv_calories.text = upload.calorie.get2Digits().roundToInt().toString()
        tv_sport_time.text = hourMinuteSecond(upload.duration)
        // The distance is converted to the user's unit and shown with two decimals plus the unit
        // suffix.
        tv_sport_distance.text = "${upload.distance.convertDistance().format(2)}${getUnitDistance()}"

        // The default empty block is kept when the device type matches none of the branches, so
        // every metric check below sees a zero max and adds nothing.
        var deviceSportData = SportUpload.DeviceSportData()
        if (isRecord) {
            // A saved record keeps its device block in machine_info rather than in the per-device
            // fields.
            deviceSportData = sportRecord.machine_info
        } else if (!isRecord) {
            // deviceType is stored as a DeviceType ordinal, so reordering that enum would change
            // which block is read.
            deviceSportData = when (upload.deviceType) {
                DeviceType.ROWING_MACHINE.ordinal -> upload.rowingData
                DeviceType.BIKE.ordinal -> upload.bikeData
                DeviceType.ELLIPTICAL_MACHINE.ordinal -> upload.ellipticalData
                DeviceType.TREADMILL.ordinal -> upload.treadmillData
                else -> SportUpload.DeviceSportData()
            }
        }

        // Rows and graphs appear in the order added: speed, then heart rate, then the
        // device-specific metrics.
        val sportDataList = mutableListOf<CheckoutDataBean>()
        val graphData = mutableListOf<GraphDataBean>()
        // A metric is shown only when its max is non-zero, so a session with no speed readings
        // gets neither a speed row nor a speed graph.
        if (deviceSportData.speedHash.max != 0.0) {
            // The mean speed is converted from m/s into the speed unit chosen in preferences, and
            // that unit is appended.
            sportDataList.add(
                CheckoutDataBean(
                    getString(R.string.average_speed),
                    "${SpeedConversion.ms2SpeedUnit(deviceSportData.speedHash.mean.get2Digits(), getPreference().speedUnit())} ${getPreference().speedUnit()}"
                )
            )
            // The graph receives the hash's mean, max and sample list as stored.
            graphData.add(
                GraphDataBean().apply {
                    dataName = getString(R.string.speed)
                    dataUnit = getPreference().speedUnit()
                    mean = deviceSportData.speedHash.mean
                    max = deviceSportData.speedHash.max
                    list = deviceSportData.speedHash.list
                }
            )
        }
        if (deviceSportData.heartrateHash.max != 0.0) {
            sportDataList.add(
                CheckoutDataBean(
                    getString(R.string.average_heart_rate),
                    "${deviceSportData.heartrateHash.mean.get2Digits()} bpm"
                )
            )
            graphData.add(
                GraphDataBean().apply {
                    dataName = getString(R.string.heart_rate)
                    dataUnit = "bpm"
                    mean = deviceSportData.heartrateHash.mean
                    max = deviceSportData.heartrateHash.max
                    list = deviceSportData.heartrateHash.list
                }
            )
        }
        // This switches on the upload's deviceType even in record mode, where deviceSportData came
        // from machine_info.
        when (upload.deviceType) {
            DeviceType.ROWING_MACHINE.ordinal -> {
                if (deviceSportData.strokes != 0) {
                    sportDataList.add(
                        CheckoutDataBean(
                            getString(R.string.number_of_stroke),
                            "${deviceSportData.strokes}"
                        )
                    )
                }
                if (deviceSportData.spmHash.max != 0.0) {
                    // toInt truncates, so a mean of 27.9 reads "27 spm".
                    sportDataList.add(
                        CheckoutDataBean(
                            getString(R.string.average_frequency),
                            "${deviceSportData.spmHash.mean.toInt()} spm"
                        )
                    )
                    graphData.add(
                        GraphDataBean().apply {
                            dataName = getString(R.string.rowing_frequency)
                            dataUnit = "spm"
                            mean = deviceSportData.spmHash.mean
                            max = deviceSportData.spmHash.max
                            list = deviceSportData.spmHash.list
                        }
                    )
                }
            }
            // Treadmill sessions add steps, cadence and incline; each is added only when non-zero.
            DeviceType.TREADMILL.ordinal -> {
                if (deviceSportData.steps != 0) {
                    sportDataList.add(
                        CheckoutDataBean(
                            getString(R.string.number_of_steps),
                            "${deviceSportData.steps}"
                        )
                    )
                }
                if (deviceSportData.spmHash.max != 0.0) {
                    sportDataList.add(
                        CheckoutDataBean(
                            getString(R.string.average_frequency),
                            "${deviceSportData.spmHash.mean.toInt()} spm"
                        )
                    )
                    graphData.add(
                        GraphDataBean().apply {
                            dataName = getString(R.string.lower_frequency)
                            dataUnit = "spm"
                            mean = deviceSportData.spmHash.mean
                            max = deviceSportData.spmHash.max
                            list = deviceSportData.spmHash.list
                        }
                    )
                }
                if (deviceSportData.inclineHash.max != 0.0) {
                    // Incline is shown as a truncated number with no unit.
                    sportDataList.add(
                        CheckoutDataBean(
                            getString(R.string.average_inclination),
                            deviceSportData.inclineHash.mean.toInt().toString()
                        )
                    )
                    graphData.add(
                        GraphDataBean().apply {
                            dataName = getString(R.string.inclination)
                            dataUnit = ""
                            mean = deviceSportData.inclineHash.mean
                            max = deviceSportData.inclineHash.max
                            list = deviceSportData.inclineHash.list
                        }
                    )
                }
            }
            // Bike and elliptical sessions share the same cadence and resistance metrics.
            DeviceType.BIKE.ordinal, DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                if (deviceSportData.rpmHash.max != 0.0) {
                    // roundToInt rounds to the nearest integer, with ties going up, so 84.5 shows
                    // as "85 rpm".
                    sportDataList.add(
                        CheckoutDataBean(
                            getString(R.string.average_frequency),
                            "${deviceSportData.rpmHash.mean.get2Digits().roundToInt()} rpm"
                        )
                    )
                    graphData.add(
                        GraphDataBean().apply {
                            dataName = getString(R.string.lower_frequency)
                            dataUnit = "rpm"
                            mean = deviceSportData.rpmHash.mean
                            max = deviceSportData.rpmHash.max
                            list = deviceSportData.rpmHash.list
                        }
                    )
                }
                if (deviceSportData.normalizedResistanceHash.max != 0.0) {
                    // Truncated to a whole percent, so 42.7 reads "42%".
                    sportDataList.add(
                        CheckoutDataBean(
                            getString(R.string.average_resistance),
                            "${deviceSportData.normalizedResistanceHash.mean.toInt()}%"
                        )
                    )
                    graphData.add(
                        GraphDataBean().apply {
                            dataName = getString(R.string.lower_resistance)
                            dataUnit = "%"
                            mean = deviceSportData.normalizedResistanceHash.mean
                            max = deviceSportData.normalizedResistanceHash.max
                            // Without normalized samples, scale the raw resistance samples to the normalized range
                            list = deviceSportData.normalizedResistanceHash.list.ifEmpty {
                                // For example, a normalized max of 80 and a raw max of 16 give a
                                // ratio of 5, so a raw sample of 10 is plotted as 50.
                                val ratio = deviceSportData.normalizedResistanceHash.max / deviceSportData.resistanceHash.max
                                deviceSportData.resistanceHash.list.map { it * ratio }
                            }
                        }
                    )
                }
            }
        }
        // New adapters are created on every call, and each list is set directly on its view.
        val sportDataAdapter = CheckoutDataAdapter(sportDataList)
        sport_data_list.adapter = sportDataAdapter
        sportDataAdapter.notifyDataSetChanged()

        val graphDataAdapter = CheckoutGraphAdapter(graphData)
        graph_data_list.adapter = graphDataAdapter
        graphDataAdapter.notifyDataSetChanged()

        // A saved record always takes the default header from its mode and device type. In live
        // mode, checkoutInfo's origin decides, and a null checkoutInfo or an unknown origin falls
        // back to the default.
        if (isRecord) {
            showNormalTop(upload.mode, upload.deviceType)
        } else if (!isRecord) {
            when (checkoutInfo?.from) {
                "WORKOUT" -> {
                    iv_bg.setImageResource(R.drawable.result_workout_bg)
                    // These branches are only reached when checkoutInfo?.from matched a string, so
                    // checkoutInfo is non-null here.
                    tv_checkout_info.text = checkoutInfo!!.title
                }
                "COURSE" -> {
                    // Course sessions use the course's remote image, while workout and game
                    // sessions use bundled backgrounds.
                    iv_bg.loadImageUrl(checkoutInfo!!.image, false)
                    tv_checkout_info.text = checkoutInfo!!.title
                }
                "GAME" -> {
                    iv_bg.setImageResource(R.drawable.result_game_bg)
                    tv_checkout_info.text = checkoutInfo!!.title
                }
                else -> showNormalTop(upload.mode, upload.deviceType)
            }
        }
    }

    /**
     * Device types outside these four leave the background unchanged.
     */
    private fun showNormalTop(sportMode: Int, deviceType: Int) {
        when (deviceType) {
            DeviceType.ROWING_MACHINE.ordinal -> iv_bg.setImageResource(R.drawable.result_rowing_header_bg)
            DeviceType.BIKE.ordinal -> iv_bg.setImageResource(R.drawable.result_bike_bg)
            DeviceType.ELLIPTICAL_MACHINE.ordinal -> iv_bg.setImageResource(R.drawable.result_ell_bg)
            DeviceType.TREADMILL.ordinal -> iv_bg.setImageResource(R.drawable.result_tre_header_bg)
        }

        // For a competition the caption is checkoutInfo's title, which may be null. Quick start
        // covers both EASE and any unknown mode.
        tv_checkout_info.text = when (sportMode) {
            SportMode.COURSE.ordinal -> getString(R.string.capital_course)
            SportMode.ADVENTURE.ordinal -> {
                getString(R.string.capital_adventure)
            }
            SportMode.WORKOUT.ordinal -> {
                getString(R.string.capital_workout)
            }
            SportMode.COMPETITION.ordinal -> {
                checkoutInfo?.title
            }
            SportMode.GAME.ordinal -> {
                getString(R.string.capital_game)
            }
            SportMode.SMART.ordinal -> {
                getString(R.string.capital_smart)
            }
            SportMode.SCENE.ordinal -> {
                getString(R.string.real_scene)
            }
            SportMode.LIVE.ordinal -> {
                getString(R.string.capital_live)
            }
            SportMode.EASE.ordinal -> {
                getString(R.string.quick_start)
            }
            else -> getString(R.string.quick_start)
        }
    }

    /**
     * 生成分享需要的截图
     */
    fun createShareDataViewBitmap(): Bitmap {
        val layoutShare: ConstraintLayout = result_data_ll
        // Sized to the data panel's current layout size, so this must run after layout;
        // Bitmap.createBitmap rejects a zero width or height.
        val shareBitmap = Bitmap.createBitmap(
            layoutShare.width,
            layoutShare.height,
            Bitmap.Config.ARGB_8888
        )
        val shareCanvas = Canvas(shareBitmap)
        // Renders the panel's view tree into the bitmap. The caller owns the result, and
        // SaveResultHandler recycles it after a successful save.
        layoutShare.draw(shareCanvas)
        return shareBitmap
    }

}
