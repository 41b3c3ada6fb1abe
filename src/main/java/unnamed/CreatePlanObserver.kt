/*
 * Updates the plan-creation screen from LiveData emissions, with the integer type choosing what
 * value t must be and how it is used. Type 0 takes a BMI and picks between the weight-loss layout
 * and the thin layout; for weight loss it asks the view model for a plan preview, whose result
 * arrives as type 3 and fills the plan figures. Types 1 and 2 show the current and target weight
 * in the user's unit, and type 1 also posts a BMI computed from height and weight. Type 4 notifies
 * the plan bus and closes the hosting activity. Each branch casts both t and target, so a type
 * code paired with the wrong value throws ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.mobi.sportstatemachine.get1Digits
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.PreviewPlanResponse
import com.jalmezo.sport.data.event.CreatePlanBus
import com.jalmezo.sport.ui.plan.CreatePlanFragment
import com.jalmezo.sport.util.ArithUtil

class CreatePlanObserver<T>(private val type: Int, private val target: Any) : Observer<T> {

    override fun onChanged(t: T) {
        when (this.type) {
            0 -> {
                val bmi = t as Double
                val createPlanFragment = this.target as CreatePlanFragment
                // BMI band: 0 under 18.5, 1 under 24, 2 under 30, 3 under 40, 4 otherwise
                createPlanFragment.daysOfExercise = when {
                    bmi < 18.5 -> 0
                    bmi >= 18.5 && bmi < 24 -> 1
                    // Example: a BMI of 27.3 fails the first two tests and lands in band 2.
                    bmi >= 24 && bmi < 30 -> 2
                    bmi >= 30 && bmi < 40 -> 3
                    else -> 4
                }
                createPlanFragment.requireView().findViewById<TextView>(R.id.tv_bmi).setText(bmi.format(1))
                createPlanFragment.requireView().findViewById<TextView>(R.id.tv_bmi_des)
                    .setText(createPlanFragment.getString(ArithUtil.instance.getBmiLabelRes(bmi)))
                createPlanFragment.requireView().findViewById<TextView>(R.id.tv_plan_title)
                    .setText(createPlanFragment.getString(ArithUtil.instance.getPlanTypeByBmi(bmi).value))
                // hasLoaded records whether this BMI maps to a weight-loss plan, and that decides
                // which of the two layouts below is shown.
                createPlanFragment.hasLoaded =
                    ArithUtil.instance.isWeightLossPlan(ArithUtil.instance.getPlanTypeByBmi(bmi))
                if (createPlanFragment.hasLoaded) {
                    // Weight-loss layout: the ten goal, weight and plan-summary views are shown
                    // and the three thin-layout views are hidden; the loop bounds 10 and 3 must
                    // stay equal to the array sizes if views are added or removed.
                    val viewArr = arrayOf(
                        createPlanFragment.requireView().findViewById<View>(R.id.tv_my_weight_loss_goal_title),
                        createPlanFragment.requireView().findViewById<View>(R.id.rv_weight_loss_goal),
                        createPlanFragment.requireView().findViewById<View>(R.id.tv_current_weight_title),
                        createPlanFragment.requireView().findViewById<View>(R.id.lv_current_weight),
                        createPlanFragment.requireView().findViewById<View>(R.id.tv_target_weight_title),
                        createPlanFragment.requireView().findViewById<View>(R.id.rv_target_weight),
                        createPlanFragment.requireView().findViewById<View>(R.id.rv_total_plan_time),
                        createPlanFragment.requireView().findViewById<View>(R.id.rv_days_of_exercise),
                        createPlanFragment.requireView().findViewById<View>(R.id.rv_daily_consumption),
                        createPlanFragment.requireView().findViewById<View>(R.id.tv_adjust_plan)
                    )
                    var i2 = 0
                    while (i2 < 10) {
                        val view = viewArr[i2]
                        view.visible()
                        i2++
                    }
                    val viewArr2 = arrayOf(
                        createPlanFragment.requireView().findViewById<View>(R.id.tv_thin_current_weight_title),
                        createPlanFragment.requireView().findViewById<View>(R.id.rv_thin_current_weight),
                        createPlanFragment.requireView().findViewById<View>(R.id.rv_daily_consumption_thin),
                    )
                    for (i3 in 0..2) {
                        val view = viewArr2[i3]
                        view.gone()
                    }
                    // The BMI label turns red in this layout and back to black in the thin one, so
                    // each branch must set the colour itself.
                    createPlanFragment.requireView().findViewById<TextView>(R.id.tv_bmi_des)
                        .setTextColor(ContextCompat.getColor(createPlanFragment.requireContext(), R.color.red_E95060))
                    createPlanFragment.requireView().findViewById<TextView>(R.id.tv_plan_sport_suggest_time)
                        .setText(createPlanFragment.getString(R.string.exercise_30_minutes))
                    val planViewModel = createPlanFragment.planViewModel
                    // heightWeight and targetWeight must both hold values by now or the !! throws;
                    // heightWeight.second is read as the current weight.
                    val bodyData = createPlanFragment.heightWeight.value!!
                    val currentWeight: Double = bodyData.second.toDouble()
                    val value = createPlanFragment.targetWeight.value!!
                    // The weight to lose is formatted to one decimal and parsed back. For a
                    // current weight of 80 and a target of 72 this requests a preview for 8.0, and
                    // the reply comes back through branch 3.
                    planViewModel.previewPlan(
                        (currentWeight - value.toDouble()).format(1).toDouble()
                    )
                    // Returning here keeps the thin-layout setup below from undoing the views just
                    // shown.
                    return
                }
                // Thin layout mirrors the branch above: the same ten views are hidden and the
                // three thin views are shown.
                val viewArr3 = arrayOf(
                    createPlanFragment.requireView().findViewById<View>(R.id.tv_my_weight_loss_goal_title),
                    createPlanFragment.requireView().findViewById<View>(R.id.rv_weight_loss_goal),
                    createPlanFragment.requireView().findViewById<View>(R.id.tv_current_weight_title),
                    createPlanFragment.requireView().findViewById<View>(R.id.lv_current_weight),
                    createPlanFragment.requireView().findViewById<View>(R.id.tv_target_weight_title),
                    createPlanFragment.requireView().findViewById<View>(R.id.rv_target_weight),
                    createPlanFragment.requireView().findViewById<View>(R.id.rv_total_plan_time),
                    createPlanFragment.requireView().findViewById<View>(R.id.rv_days_of_exercise),
                    createPlanFragment.requireView().findViewById<View>(R.id.rv_daily_consumption),
                    createPlanFragment.requireView().findViewById<View>(R.id.tv_adjust_plan),
                )
                var i4 = 0
                while (i4 < 10) {
                    val view2 = viewArr3[i4]
                    view2.gone()
                    i4++
                }
                val viewArr4 = arrayOf(
                    createPlanFragment.requireView().findViewById<View>(R.id.tv_thin_current_weight_title),
                    createPlanFragment.requireView().findViewById<View>(R.id.rv_thin_current_weight),
                    createPlanFragment.requireView().findViewById<View>(R.id.rv_daily_consumption_thin)
                )
                for (i5 in 0..2) {
                    val view3 = viewArr4[i5]
                    view3.visible()
                }
                createPlanFragment.requireView().findViewById<TextView>(R.id.tv_bmi_des)
                    .setTextColor(ContextCompat.getColor(createPlanFragment.requireContext(), R.color.black))
                createPlanFragment.requireView().findViewById<TextView>(R.id.tv_plan_sport_suggest_time)
                    .setText(createPlanFragment.getString(R.string.estimate_daily_calorie_detail))
                // No preview is requested for this layout; the daily consumption is a random whole
                // number from 200 to 300 inclusive, stored as a Double and shown with no decimals.
                createPlanFragment.dailyConsumption =
                    (200..300).random().toDouble()
                createPlanFragment.requireView()
                    .findViewById<TextView>(R.id.tv_daily_consumption_thin)
                    .setText(createPlanFragment.dailyConsumption.format(0))
                return
            }
            1 -> {
                // pair.first is the height in centimetres and pair.second the weight, as the BMI
                // computation below uses them.
                val pair = t as Pair<Int, Double>
                val createPlanFragment2 = this.target as CreatePlanFragment
                // The same converted weight text goes to both the weight-loss and the thin
                // current-weight views, so whichever layout is visible is up to date.
                val format = pair.second.convertBodyWeight().format(1)
                createPlanFragment2.requireView().findViewById<TextView>(R.id.tv_current_weight)
                    .setText(format)
                createPlanFragment2.requireView().findViewById<TextView>(R.id.tv_thin_current_weight)
                    .setText(format)
                val unitBodyWeight =
                    createPlanFragment2.requireContext().getUnitBodyWeight()
                createPlanFragment2.requireView()
                    .findViewById<TextView>(R.id.tv_current_weight_unit).setText(unitBodyWeight)
                createPlanFragment2.requireView()
                    .findViewById<TextView>(R.id.tv_thin_current_weight_unit)
                    .setText(unitBodyWeight)
                // height is in centimetres
                val heightInMetres = pair.first / 100.0
                // BMI is weight over height squared. For 170 and 65 this is 65 / (1.7 × 1.7) ≈
                // 22.49 before get1Digits, and the result is posted to the fragment's
                // currentWeight LiveData.
                createPlanFragment2.currentWeight.postValue(
                    (pair.second / (heightInMetres * heightInMetres)).get1Digits()
                )
            }
            2 -> {
                val targetWeight = t as Double
                val createPlanFragment3 = this.target as CreatePlanFragment
                val format2 = targetWeight.convertBodyWeight().format(1)
                val unitBodyWeight2 =
                    createPlanFragment3.requireContext().getUnitBodyWeight()
                createPlanFragment3.requireView().findViewById<TextView>(R.id.tv_target_weight_unit)
                    .setText(unitBodyWeight2)
                createPlanFragment3.requireView()
                    .findViewById<TextView>(R.id.tv_weight_loss_goal_unit)
                    .setText(unitBodyWeight2)
                createPlanFragment3.requireView().findViewById<TextView>(R.id.tv_target_weight)
                    .setText(format2)
                // Shows the difference between the current weight from heightWeight and the
                // target, after a minus sign. For 80 and 72, 8 is converted to the display unit
                // and formatted to one decimal. The !! throws if heightWeight has no value.
                createPlanFragment3.requireView().findViewById<TextView>(R.id.tv_weight_loss_goal)
                    .setText(
                        "-" + (createPlanFragment3.heightWeight.value!!.second!!.toDouble() - targetWeight).convertBodyWeight().format(1)
                    )
            }
            3 -> {
                val resource = t as Resource<PreviewPlanResponse>
                // Status is compared by ordinal, and any status other than the two handled here
                // does nothing.
                when (resource.status.ordinal) {
                    // success
                    0 -> {
                        val previewPlanResponse = resource.data
                        // A successful response without data leaves the screen unchanged.
                        if (previewPlanResponse != null) {
                            val createPlanFragment4 = this.target as CreatePlanFragment
                            // The previewed days, months and calories are stored on the fragment
                            // as well as shown. calorie_per_day is truncated by toInt only for
                            // display and is stored unrounded.
                            createPlanFragment4.defaultExerciseDays = previewPlanResponse.days
                            createPlanFragment4.requireView().findViewById<TextView>(
                                R.id.tv_total_plan_time
                            ).text = previewPlanResponse.month.toString()
                            createPlanFragment4.requireView().findViewById<TextView>(
                                R.id.tv_days_of_exercise
                            ).text = previewPlanResponse.days.toString()
                            createPlanFragment4.requireView().findViewById<TextView>(
                                R.id.tv_daily_consumption
                            ).text = previewPlanResponse.calorie_per_day.toInt().toString()
                            createPlanFragment4.planMonths = previewPlanResponse.month
                            createPlanFragment4.dailyConsumption = previewPlanResponse.calorie_per_day
                        }
                    }
                    // error
                    1 -> toast(resource.message)
                }
            }
            4 -> {
                // The bus is notified before the host activity finishes. activity is null when the
                // fragment is detached, and then nothing is finished.
                CreatePlanBus.INSTANCE.send("")
                val activity = (this.target as CreatePlanFragment).activity
                activity?.finish()
            }
        }
    }
}
