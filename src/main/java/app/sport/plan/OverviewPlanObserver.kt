/*
 * Fills the weight-plan overview on MineWeightActivity from a plan result delivered through
 * LiveData. On a SUCCESS result with data, onChanged asks the activity's view model for the plan's
 * weight records and posts the progress fraction to the progress view. It then writes the weight,
 * BMI and fat-rate labels, sets the curve bounds, and stores originWeight, originDate and fatRate
 * on the activity. LostWeightClickListener later reads originDate as start_time. The BMI and
 * fat-rate comparisons pick a rise icon, a fall icon or hidden views from the sign of current
 * minus initial, and an ERROR result only shows a toast.
 */
package app.sport.plan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.WeightRecordRequest
import com.jalmezo.sport.data.api.response.CreatePlanResponse
import com.jalmezo.sport.ui.plan.CustomCurveView
import com.jalmezo.sport.ui.plan.MineWeightActivity
import com.jalmezo.sport.ui.widget.LinearProgressView
import com.jalmezo.sport.util.ArithUtil
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Accepts any T but treats each value as Resource<CreatePlanResponse>; the cast checks only the
 * Resource part.
 */
class OverviewPlanObserver<T>(val activity: MineWeightActivity) : Observer<T> {
    /**
     * Each SUCCESS result with data rewrites every label below. Views that only some branches
     * touch keep what an earlier call set, such as the fat-rate compare icon and value while their
     * block is hidden.
     */
    override fun onChanged(plan: T) {
        val it = plan as Resource<CreatePlanResponse>
        // Only SUCCESS and ERROR act. Every other status falls to the empty else branch and leaves
        // the screen as it is.
        when (it.status) {
            Status.SUCCESS -> {
                // A SUCCESS result without data changes nothing.
                it.data?.let { data ->
                    activity.viewModel.getWeightRecord(WeightRecordRequest(activity.planId))
                    // Same fraction as the plan screen: init 80, target 70, current 75 gives 0.5.
                    val progress =
                        (data.init_weight - (data.current_weight!!)) / (data.init_weight - data.target_weight)
                    // run makes the activity the receiver, so findViewById is the activity's own,
                    // and the runnable gets this observer through the qualified this.
                    activity.run {
                        // post queues the runnable on the view, so the progress update runs after
                        // this onChanged call returns rather than inline.
                        findViewById<LinearProgressView>(R.id.linear_progress_view).post(
                            ProgressRunnable(3, progress, this@OverviewPlanObserver)
                        )
                    }
                    // Lost weight is init minus current, so a gain shows as a negative number. For
                    // example, 80 - 75.5 shows "4.5".
                    activity.findViewById<TextView>(R.id.text_lost_weight_num).apply {
                        // The difference is taken in the stored unit and only then converted, so
                        // convertBodyWeight sees the net loss once.
                        text = (data.init_weight - data.current_weight!!).convertBodyWeight().run {
                            format(1)
                        }.toString()
                    }
                    activity.findViewById<TextView>(R.id.text_lost_weight_unit).apply {
                        // The unit label matches the converted number above it.
                        text = activity.getUnitBodyWeight()

                    }
                    // This is the total planned loss, init minus target, in the display unit.
                    activity.findViewById<TextView>(R.id.text_lost_weight_target).apply {
                        // Two format arguments, amount then unit; init 80 and target 70 pass 10,
                        // converted, as the amount.
                        text = activity.getString(
                            R.string.plan_lost_weight,
                            (data.init_weight - data.target_weight).convertBodyWeight().format(1),
                            activity.getUnitBodyWeight()
                        )
                    }

                    activity.findViewById<TextView>(R.id.text_initial_weight).apply {
                        // The number and the unit are joined with one space; the target weight
                        // below follows the same pattern.
                        text = "${data.init_weight.convertBodyWeight().format(1)} ${activity.getUnitBodyWeight()}"
                    }
                    // originWeight keeps the raw init_weight rounded to one decimal, without the
                    // unit conversion used for the labels.
                    activity.originWeight = data.init_weight.format(1).toDouble()
                    // Holds the start_date of the last plan shown, which LostWeightClickListener
                    // sends as start_time when it handles a click.
                    activity.originDate = data.start_date
                    activity.findViewById<TextView>(R.id.text_target_weight).apply {
                        text = "${data.target_weight.convertBodyWeight().format(1)} ${activity.getUnitBodyWeight()}"
                    }

                    activity.findViewById<TextView>(R.id.text_current_weight_status).apply {
                        // The status label comes from a BMI with the height truncated by toInt,
                        // while text_bmi_value rounds it. For a height of 170.6 the label uses 170
                        // and the shown value uses 171.
                        text = activity.getString(
                            ArithUtil.instance.getBmiLabelRes(
                                ArithUtil.instance.calculateBmi(
                                    data.init_height.toInt(),
                                    data.current_weight!!
                                )
                            )
                        )
                    }
                    activity.findViewById<TextView>(R.id.text_current_weight_value).apply {
                        // current_weight!! throws a NullPointerException when the plan has no
                        // current weight, and so does each !! in this block.
                        text = data.current_weight!!.convertBodyWeight().format(1)
                    }
                    activity.findViewById<TextView>(R.id.text_current_weight_unit).apply {
                        text = activity.getUnitBodyWeight()
                    }
                    activity.findViewById<TextView>(R.id.text_bmi_value).apply {
                        // Height is rounded to the nearest whole number here before the BMI is
                        // computed.
                        text = ArithUtil.instance.calculateBmi(
                            data.init_height.roundToInt(), data.current_weight!!
                        ).format(1)
                    }
                    activity.findViewById<TextView>(R.id.text_fat_rate_value).apply {
                        // A fat rate of 0.0 means no reading and is shown as "--".
                        text =
                            if (data.fat_rate == 0.0) "--" else data.fat_rate.format(1).toString()
                    }
                    // The raw fat_rate is stored, including 0.0 for no reading, not the "--" text.
                    activity.fatRate = data.fat_rate
                    activity.findViewById<CustomCurveView>(R.id.custom_weight_list).apply {
                        // The curve is bounded by the starting weight above and the target below,
                        // both converted to the display unit.
                        maxWeight = data.init_weight.convertBodyWeight()
                        minWeight = data.target_weight.convertBodyWeight()
                    }

                    // Height is truncated by toInt for both BMI values compared below.
                    val currentBmi = ArithUtil.instance.calculateBmi(
                        data.init_height.toInt(), data.current_weight!!
                    )
                    // initialBmi uses the same truncated height as currentBmi, so the comparison
                    // below reflects only the change in weight.
                    val initialBmi = ArithUtil.instance.calculateBmi(
                        data.init_height.toInt(), data.init_weight
                    )
                    val currentBrf = data.fat_rate
                    val initialBrf = data.init_fat_rate
                    // Arguments go current first, then initial, here and in the fat-rate line
                    // below; for example 24.1 then 25.3.
                    activity.findViewById<TextView>(R.id.text_pre_and_origin_bmi).text =
                        activity.getString(
                            R.string.plan_current_initial_bmi,
                            currentBmi.format(1),
                            initialBmi.format(1)
                        )
                    // Both fat rates are formatted here even when one is 0.0, unlike
                    // text_fat_rate_value, which shows "--".
                    activity.findViewById<TextView>(R.id.text_pre_and_origin_brf).text =
                        activity.getString(
                            R.string.plan_current_initial_bfr,
                            currentBrf.format(1),
                            initialBrf.format(1)
                        )

                    // A rise or fall icon shows with the absolute difference. For example, current
                    // 24.1 against initial 25.3 shows the fall icon and "1.2". Equal values hide
                    // both views.
                    if (currentBmi > initialBmi) {
                        activity.findViewById<ImageView>(R.id.image_bmi_compare).run {
                            visible()
                            loadImageUrl(R.drawable.course_ic_rise)
                        }
                        activity.findViewById<TextView>(R.id.text_bmi_compare_value).apply {
                            // currentBmi is the larger value in this branch, so the difference is
                            // already positive and needs no abs.
                            text = (currentBmi - initialBmi).format(1)
                            visible()
                        }
                    } else if (currentBmi < initialBmi) {
                        activity.findViewById<ImageView>(R.id.image_bmi_compare).run {
                            visible()
                            loadImageUrl(R.drawable.course_ic_fall)
                        }
                        activity.findViewById<TextView>(R.id.text_bmi_compare_value).apply {
                            // abs turns the negative difference positive, so only the fall icon
                            // carries the direction.
                            text = abs(currentBmi - initialBmi).format(1)
                            visible()
                        }
                    } else {
                        activity.findViewById<ImageView>(R.id.image_bmi_compare).gone()
                        activity.findViewById<TextView>(R.id.text_bmi_compare_value).gone()
                    }

                    // 0.0 means no reading, so the fat-rate comparison is shown only when both
                    // readings exist.
                    if (initialBrf != 0.0 && currentBrf != 0.0) {
                        // The block is made visible before its icon and value are set, because the
                        // else branch at the end may have hidden it on an earlier result.
                        activity.findViewById<ConstraintLayout>(R.id.constraint_fat_rate).visibility =
                            View.VISIBLE
                        if (currentBrf > initialBrf) {
                            activity.findViewById<ImageView>(R.id.image_brf_compare).run {
                                visible()
                                loadImageUrl(R.drawable.course_ic_rise)
                            }
                            activity.findViewById<TextView>(R.id.text_brf_compare_value).apply {
                                // For example, 22.5 against 20.0 shows "2.5%".
                                text = "${(currentBrf - initialBrf).format(1)}%"
                                visible()
                            }
                        } else if (currentBrf < initialBrf) {
                            activity.findViewById<ImageView>(R.id.image_brf_compare).run {
                                visible()
                                loadImageUrl(R.drawable.course_ic_fall)
                            }
                            activity.findViewById<TextView>(R.id.text_brf_compare_value).apply {
                                // With abs as in the BMI case, 18.0 against 20.0 shows the fall
                                // icon and "2.0%".
                                text = "${abs(currentBrf - initialBrf).format(1)}%"
                                visible()
                            }
                        } else {
                            // Equal readings hide the icon and the value but leave the block
                            // itself visible.
                            activity.findViewById<ImageView>(R.id.image_brf_compare).gone()
                            activity.findViewById<TextView>(R.id.text_brf_compare_value).gone()
                        }
                    } else {
                        // A missing reading on either side hides the whole block, and its inner
                        // icon and value are left untouched.
                        activity.findViewById<ConstraintLayout>(R.id.constraint_fat_rate).visibility =
                            View.GONE
                    }
                }
            }
            Status.ERROR -> {
                // The message is only toasted, and the previous screen state stays.
                toast(it.message)
            }
            else -> {}
        }
    }
}
