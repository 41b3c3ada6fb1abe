/*
 * Shows live rowing metrics in a fixed landscape arrangement, reading the shared MotionData
 * snapshot and redrawing whenever the view model's LiveData emits. adjustLandscapeLayout inflates
 * the bottom and left-top sub-layouts into their containers, initView finds the text fields and
 * force curve inside those inflated views, and initData subscribes to the view model and fills
 * everything once. The calls must run in that order: lookups in initView return null until the
 * sub-layouts exist, and updateDisplayValues writes into the views and the adapter that initView
 * sets up.
 */
package com.jalmezo.sport.ui.main.rowing.professional

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.sport.rowing.professional.ProfessionalDataAdapter
import app.sport.rowing.professional.ProfessionalPerspectiveHiltBase
import com.garvefen.base.ext.format
import com.garvefen.base.ext.hourMinuteSecond
import com.garvefen.base.ext.toString
import com.garvefen.base.util.SpeedConversion
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.base.ext.convertDistance
import com.jalmezo.base.ext.convertSpeed
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitDistance
import com.jalmezo.base.ext.getUnitSpeed
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.ProfessionalDataBean
import com.jalmezo.sport.ui.widget.FView
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.base.ext.getDp
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.sport_fragment_professional_perspective.*

/**
 * 专业
 * */
class ProfessionalPerspectiveFragment : ProfessionalPerspectiveHiltBase() {

    // Set only by adjustLandscapeLayout and replaced on every rebuild, so field lookups must be
    // redone after each call to it.
    var bottomView: View? = null
    var leftTopView: View? = null

    // Nullable so that updateDisplayValues quietly skips any view missing from the inflated
    // sub-layout.
    var strokesText: TextView? = null
    var heartRateText: TextView? = null
    var workText: TextView? = null
    var pullingForceText: TextView? = null
    var pullingForceView: FView? = null
    var durationText: TextView? = null
    var distanceText: TextView? = null
    var unitText: TextView? = null
    var caloriesText: TextView? = null
    var speedText: TextView? = null
    var speedUnitText: TextView? = null
    var spmText: TextView? = null
    var linearItem: LinearLayout? = null

    // The same list instance is handed to each new ProfessionalDataAdapter and refilled in place,
    // so it must not be reassigned or the grid would keep showing the old list.
    var dataList: MutableList<ProfessionalDataBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.sport_fragment_professional_perspective
    }
    // Layout, then view lookup, then subscriptions, because each step depends on views produced by
    // the one before.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adjustLandscapeLayout() // 调整横屏布局
        initView()
        initData()
    }

    // Rebuilds the whole screen because adjustLandscapeLayout discards and re-inflates the
    // sub-views. Both observers are removed first, because initData adds new lambdas; without
    // this, each update would be handled once per past configuration change.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        adjustLandscapeLayout() // 调整横屏布局
        initView()
        viewModel.graphValue.removeObservers(viewLifecycleOwner)
        viewModel.resumeCount.removeObservers(viewLifecycleOwner)
        initData()
    }


    // graphValue drives the force curve: a null value ends the current stroke's curve, and a
    // number adds a point. resumeCount acts only as a tick: its value is ignored, and each
    // emission maps the current rowing state into graphValue.
    fun initData() {

        // 监听 viewModel 中的曲线数值
        viewModel.graphValue.observe(viewLifecycleOwner, Observer { newValue ->
            if (newValue == null) {
                // Freezes the finished curve into a bitmap the size of the view.
                // Bitmap.createBitmap rejects a zero width or height, so the view must already
                // have a size.
                pullingForceView?.apply {
                    // Create a bitmap and canvas to draw on
                    val bitmap =
                        Bitmap.createBitmap(viewWidth.toInt(), viewHeight.toInt(), Bitmap.Config.ARGB_8888)
                    this.bitmap = bitmap

                    val canvas = Canvas(bitmap)

                    // Draw the final state of the curve and fill to the bitmap
                    linePaint.color = highlightColor
                    // The fill is drawn after the line, so where the two overlap the fill covers
                    // the line.
                    canvas.drawPath(curvePath, linePaint)
                    canvas.drawPath(fillPath, fillPaint)

                    // Keep the drawn bitmap as a drawable
                    bitmapDrawable = BitmapDrawable(resources, bitmap)
                    // After the bitmap is kept, the view's point state is reset so the next stroke
                    // starts a new curve.
                    addValue(0.0)
                    minY = 10000.0f
                    graphValues.clear()
                }
            } else {
                pullingForceView?.addValue(newValue)
            }
        }
        )

        // States 1 and 3 post null, which freezes the curve, and state 2 posts the current sample.
        // Other states leave graphValue unchanged. Because setting value from the main thread
        // dispatches at once, the graphValue observer runs before the lines below.
        viewModel.resumeCount.observe(viewLifecycleOwner, Observer { newValue ->
            // 按当前划船状态更新曲线
            when (MotionData.nowInstant.state) {
                1 -> {
                    viewModel.graphValue.value = null
                }

                2 -> {
                    viewModel.graphValue.value = MotionData.nowInstant.graphValue
                }

                3 -> {
                    viewModel.graphValue.value = null
                }
            }
            // Text and grid refresh only when the completed-stroke snapshot is in state 3, not on
            // every tick.
            if (MotionData.completeInstant.state == 3) {
                updateDisplayValues()
            }
            autoManualPause()
        }
        )

        // Fills the screen right away instead of waiting for the first emission.
        updateDisplayValues()
    }

    fun initView() {
        // Two columns, so the eight entries from updateDisplayValues make four rows.
        recycle_top.layoutManager = GridLayoutManager(mContext, 2)
        recycle_top.adapter = ProfessionalDataAdapter(dataList)
        // The bottom sub-layout must contain linear_item with LinearLayout.LayoutParams. If it
        // does not, the cast below throws, because a null result cannot be cast to a non-null
        // type.
        linearItem = bottomView?.findViewById<LinearLayout>(R.id.linear_item)
        strokesText = leftTopView?.findViewById<TextView>(R.id.tvStrokes)
        heartRateText = leftTopView?.findViewById<TextView>(R.id.tvHeartRate)
        workText = leftTopView?.findViewById<TextView>(R.id.tvWork)
        pullingForceText = leftTopView?.findViewById<TextView>(R.id.tvPullingForce)
        pullingForceView = leftTopView?.findViewById<FView>(R.id.pullingForceView)
        durationText = bottomView?.findViewById<TextView>(R.id.tvDuration)
        distanceText = bottomView?.findViewById<TextView>(R.id.tvDistance)
        unitText = bottomView?.findViewById<TextView>(R.id.tvUnit)
        caloriesText = bottomView?.findViewById<TextView>(R.id.tvCalories)
        speedText = bottomView?.findViewById<TextView>(R.id.tvSpeed)
        speedUnitText = bottomView?.findViewById<TextView>(R.id.tvSpeedUnit)
        spmText = bottomView?.findViewById<TextView>(R.id.tvSpm)

        // 设置 linearItem 的宽度和高度为 LayoutParams.MATCH_PARENT
        val params = linearItem?.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度为 LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT // 设置高度为 LayoutParams.MATCH_PARENT
        linearItem?.layoutParams = params
    }

    // Builds all text from the global MotionData values, so it shows whatever the most recent data
    // holds.
    fun updateDisplayValues() {
        pullingForceText?.text = MotionData.completeInstant.avgF.toString(0)
        durationText?.text = hourMinuteSecond(MotionData.sportTime)
        // The distance goes through the unit conversion and is shown with two decimals. The unit
        // label comes from the same preference.
        distanceText?.text = MotionData.distance.convertDistance().format(2)
        unitText?.text = requireContext().getUnitDistance()
        caloriesText?.text = MotionData.calories.toString(0)
        // The raw speed is first passed through SpeedConversion for the chosen unit. Only for
        // "km/h" is it converted again and cut to one decimal; other units are shown as returned.
        speedText?.text = SpeedConversion.calculateRowingSpeed(
            getPreference().speedUnit(),
            MotionData.completeInstant.speed
        ).let { speed ->
            if (getPreference().speedUnit() == "km/h") {
                speed.toDouble().convertSpeed().format(1)
            } else {
                speed
            }
        }
        // "km/h" is replaced by the context's speed unit label, and any other unit string is shown
        // as is.
        speedUnitText?.text = getPreference().speedUnit().let { unit ->
            if (unit == "km/h") requireContext().getUnitSpeed() else unit
        }
        spmText?.text = MotionData.completeInstant.spm.toString(0)
        strokesText?.text = MotionData.strokes.toString()
        // A heart rate of zero or below shows "-".
        heartRateText?.text =
            if (MotionData.heartRate > 0) MotionData.heartRate.toString() else "-"
        // Divided by 1000 and rounded, so 12600 shows as 13 and 12400 as 12.
        workText?.text =
            (MotionData.strokeEnergy / 1000.0).roundToInt().toString()
        // The list is rebuilt from scratch on every call. The order of the adds sets each item's
        // grid position: peak force comes first (top left) and the last entry comes eighth.
        dataList.clear()
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.peak_force),
                MotionData.completeInstant.maxF.toString(1),
                getString(R.string.unit_n)
            )
        )
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.avg_force),
                MotionData.completeInstant.avgF.toString(1),
                getString(R.string.unit_n)
            )
        )
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.drive),
                MotionData.completeInstant.pullTime.toString(1),
                getString(R.string.unit_s)
            )
        )
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.recovery),
                MotionData.completeInstant.backTime.toString(1),
                getString(R.string.unit_s)
            )
        )
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.power),
                MotionData.completeInstant.power.toString(1),
                getString(R.string.unit_w)
            )
        )
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.stroke_length),
                MotionData.completeInstant.pullLength.toString(1),
                getString(R.string.unit_cm)
            )
        )
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.distance_stroke),
                MotionData.completeInstant.strokeDistance.toString(1),
                getString(R.string.unit_m)
            )
        )
        dataList.add(
            ProfessionalDataBean(
                getString(R.string.watt),
                MotionData.completeInstant.strokeEnergy.toString(1),
                getString(R.string.unit_j)
            )
        )

        // A full refresh is used because every item is replaced.
        recycle_top.adapter?.notifyDataSetChanged()

    }

    // 调整横屏布局
    fun adjustLandscapeLayout() {
        // Applied on every call, whatever the current orientation. A height of 0 with weights
        // splits the vertical space 30 percent bottom and 70 percent top, and each part spans the
        // full screen width.
        val linearBottom = linear_bottom
        val linearBottomLayoutParams = linearBottom.layoutParams as LinearLayout.LayoutParams
        linearBottomLayoutParams.weight = 0.3f
        linearBottomLayoutParams.width = ScreenUtils.getScreenWidth()
        linearBottomLayoutParams.height = 0
        linearBottom.layoutParams = linearBottomLayoutParams

        val linearTop = linear_top
        val linearTopLayoutParams = linearTop.layoutParams as LinearLayout.LayoutParams
        linearTopLayoutParams.weight = 0.7f
        linearTopLayoutParams.width = ScreenUtils.getScreenWidth()
        linearTopLayoutParams.height = 0
        // The top becomes horizontal, so the grid (0.6) and linear_land_top (0.4) share its width
        // by weight, which is why both widths are 0.
        linearTop.orientation = LinearLayout.HORIZONTAL
        linearTop.layoutParams = linearTopLayoutParams

        val recycleLand = recycle_top
        //横屏recycleview的宽
        val recycleRootLayoutParams =
            recycleLand.layoutParams as LinearLayout.LayoutParams
        recycleRootLayoutParams.weight = 0.6f
        recycleRootLayoutParams.width = 0
        recycleRootLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        recycleRootLayoutParams.topMargin = getDp(4)
        recycleRootLayoutParams.bottomMargin = 0
        recycleLand.layoutParams = recycleRootLayoutParams

        val linearLandTop = linear_land_top
        val linearLandTopLayoutParams =
            linearLandTop.layoutParams as LinearLayout.LayoutParams
        linearLandTopLayoutParams.weight = 0.4f
        linearLandTopLayoutParams.width = 0
        linearLandTopLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        linearLandTopLayoutParams.topMargin = 0
        linearLandTop.layoutParams = linearLandTopLayoutParams

        // 设置 bottom_layout 的 View 给 linear_bottom，left_top_layout 的 View 给 linear_land_top
        val linearBottomLayout = linear_bottom
        // The old children are removed first so that repeated calls, one per configuration change,
        // do not stack copies.
        linearBottomLayout.removeAllViews()
        // Inflated with a null root, so the layout's own root layout_ attributes are not applied,
        // and addView gives it default params.
        bottomView =
            layoutInflater.inflate(R.layout.sport_professional_bottom_layout_land, null)
        linearBottomLayout.addView(bottomView)

        val linearTopLayout = linear_land_top
        linearTopLayout.removeAllViews()
        leftTopView =
            layoutInflater.inflate(R.layout.sport_professional_left_top_layout_land, null)
        linearTopLayout.addView(leftTopView)

        // This local shadows the linearItem field, so the field still points to the bottom
        // layout's linear_item.
        val linearItem = leftTopView?.findViewById<LinearLayout>(R.id.linear_land_item)
        // 设置 linearItem 的宽度和高度为 LayoutParams.MATCH_PARENT
        val params = linearItem?.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度为 LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT // 设置高度为 LayoutParams.MATCH_PARENT
        linearItem?.layoutParams = params

    }

    // Adds nothing to the base behaviour.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The title comes from the elaborated string resource.
    override fun setTitle(): String {
        return getString(com.jalmezo.sport.R.string.elaborated)
    }

    companion object {
        const val TAG_STATE = 0
    }
}
