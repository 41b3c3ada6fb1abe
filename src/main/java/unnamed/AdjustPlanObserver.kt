/*
 * Routes LiveData emissions for the plan adjustment screen to one of five handlers, chosen by the
 * id given at construction; each handler reads and writes views and state on the host fragment. A
 * successful plan preview hides loading, stores the exercise days, reconfigures the months and
 * daily calorie rulers, and posts both values back with a false flag. The target weight, months
 * and daily consumption handlers each write the chosen value into its label and call
 * updateSelection only for pairs flagged true. They then compare that value with preAdjustBean to
 * either hide the change views or show a rise or fall icon with the size of the difference. A
 * successful adjustment sets a result on the activity and finishes it, while errors from either
 * request are shown as a toast.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.PreviewPlanResponse
import com.jalmezo.sport.ui.plan.AdjustPlanFragment
import com.jalmezo.sport.ui.plan.AdjustPlanFragment.Companion.monthsRange
import com.jalmezo.sport.ui.widget.RulerView
import kotlin.math.abs

/**
 * id picks the handler in onChanged (0 preview, 1 target weight, 2 months, 3 daily consumption, 4
 * adjust result), and every handler casts host to AdjustPlanFragment, so an observer built with
 * any other host throws ClassCastException on its first value.
 */
class AdjustPlanObserver<T>(private val id: Int, private val host: Any) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        when (id) {
            // These casts only check the outer Resource or Pair class because generic arguments
            // are erased, so a payload of the wrong element type fails later, where its data or
            // first value is read; any id outside 0 to 4 throws NullPointerException.
            0 -> onPlanPreview(t as Resource<PreviewPlanResponse?>)
            1 -> onTargetWeightChanged(t as Pair<Number, Boolean>)
            2 -> onMonthsChanged(t as Pair<Number, Boolean>)
            3 -> onDailyConsumptionChanged(t as Pair<Number, Boolean>)
            4 -> onPlanAdjusted(t as Resource<BooleanBean?>)
            else -> throw NullPointerException()
        }
    }

    private fun onPlanPreview(t: Resource<PreviewPlanResponse?>) {
        when (t.status) {
            // LOADING does nothing here; the fragment's loading display is cleared only by a
            // successful response with non-null data.
            Status.LOADING -> {}
            Status.SUCCESS -> {
                t.data?.let {
                    (host as AdjustPlanFragment).hideLoading()
                    host.daysOfExercise = it.days
                    // The months range is computed from the weight the user has currently chosen,
                    // taken from targetWeightLive's first value, and falls back to the pre-adjust
                    // target weight only while that LiveData holds no value.
                    val currentWeight = host.targetWeightLive.value?.first
                        ?: host.preAdjustBean.targetWeight
                    val (minValue, maxValue) = host.monthsRange(targetWeight = currentWeight)
                    // The months ruler is rebuilt with those bounds and positioned on the month
                    // count returned by the preview, without small scale marks.
                    host.requireView().findViewById<RulerView>(R.id.ruler_months)
                        .configure(
                            minValue.toFloat(),
                            maxValue.toFloat(),
                            it.month.toFloat(),
                            RulerView.RulerMode.NoSmallScale, null
                        )
                    host.requireView().findViewById<TextView>(R.id.tv_selected_months)
                        .text = it.month.toString()
                    host.requireView().findViewById<RulerView>(R.id.ruler_daily_consumption)
                        .setCurrentValue(it.calorie_per_day.toFloat())
                    // postValue delivers on the main thread after this handler returns; when these
                    // pairs reach onMonthsChanged or onDailyConsumptionChanged, their false second
                    // value skips updateSelection, so a server-filled value is not marked as the
                    // user's selection.
                    host.monthsLive.postValue(Pair(it.month, false))
                    host.dailyConsumptionLive.postValue(Pair(it.calorie_per_day, false))
                }
            }

            Status.ERROR -> toast(t.message)
        }
    }

    private fun onTargetWeightChanged(t: Pair<Number, Boolean>) {
        (host as AdjustPlanFragment).requireView().findViewById<TextView>(R.id.tv_selected_target_weight).text =
            t.first.toDouble().convertBodyWeight().format(1)
        // Only a pair whose Boolean is true marks item 1 as the current selection; the label and
        // the change views are refreshed either way.
        if (t.second) {
            host.updateSelection(1)
        }
        // Weights within 0.01 of the pre-adjust target count as unchanged and hide the change icon
        // and text; with a baseline of 60.0, a value of 60.005 hides them, while 62.5 takes the
        // rise branch and shows a difference of 2.5 passed through convertBodyWeight and
        // format(1).
        if (abs(t.first.toDouble() - host.preAdjustBean.targetWeight) < 0.01) {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_target_weight_status),
                host.requireView().findViewById<TextView>(R.id.tv_target_weight_value)
            ).forEach { it?.gone() }
        } else if (t.first.toDouble() > host.preAdjustBean.targetWeight) {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_target_weight_status),
                host.requireView().findViewById<TextView>(R.id.tv_target_weight_value)
            ).forEach { it?.visible() }
            host.requireView().findViewById<ImageView>(R.id.iv_target_weight_status)
                .loadImageUrl(R.drawable.course_ic_rise)
            // The difference is always passed as a positive amount (value minus baseline here,
            // baseline minus value in the fall branch), so the direction is carried only by the
            // icon; the unit text comes from getUnitBodyWeight.
            host.requireView().findViewById<TextView>(R.id.tv_target_weight_value)
                .text = host.getString(
                R.string.course_value_kg,
                (t.first.toDouble() - host.preAdjustBean.targetWeight).convertBodyWeight().format(1),
                host.requireContext().getUnitBodyWeight()
            )
        } else {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_target_weight_status),
                host.requireView().findViewById<TextView>(R.id.tv_target_weight_value)
            ).forEach { it?.visible() }
            host.requireView().findViewById<ImageView>(R.id.iv_target_weight_status)
                .loadImageUrl(R.drawable.course_ic_fall)
            host.requireView().findViewById<TextView>(R.id.tv_target_weight_value)
                .text = host.getString(
                R.string.course_value_kg,
                (host.preAdjustBean.targetWeight - t.first.toDouble()).convertBodyWeight().format(1),
                host.requireContext().getUnitBodyWeight()
            )
        }
    }

    private fun onMonthsChanged(t: Pair<Number, Boolean>) {
        (host as AdjustPlanFragment).requireView().findViewById<TextView>(R.id.tv_selected_months).text =
            t.first.toInt().toString()
        if (t.second) {
            host.updateSelection(2)
        }
        // Months are compared after toInt, which truncates toward zero, so 3.7 and 3 both match a
        // baseline of 3 and hide the change views.
        if (t.first.toInt() == host.preAdjustBean.month) {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_months_status),
                host.requireView().findViewById<TextView>(R.id.tv_months_value)
            ).forEach { it?.gone() }
        } else if (t.first.toInt() > host.preAdjustBean.month) {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_months_status),
                host.requireView().findViewById<TextView>(R.id.tv_months_value)
            ).forEach { it?.visible() }
            host.requireView().findViewById<ImageView>(R.id.iv_months_status)
                .loadImageUrl(R.drawable.course_ic_rise)
            host.requireView().findViewById<TextView>(R.id.tv_months_value)
                .text = host.getString(
                R.string.course_value_months,
                t.first.toInt() - host.preAdjustBean.month,
            )
            // Unlike the weight handler, the months branches also swap the description text
            // between longer_duration_detail and shorter_duration_detail.
            host.requireView().findViewById<TextView>(R.id.tv_months_des)
                .text = host.getString(R.string.longer_duration_detail)
        } else {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_months_status),
                host.requireView().findViewById<TextView>(R.id.tv_months_value)
            ).forEach { it?.visible() }
            host.requireView().findViewById<ImageView>(R.id.iv_months_status)
                .loadImageUrl(R.drawable.course_ic_fall)
            host.requireView().findViewById<TextView>(R.id.tv_months_value)
                .text = host.getString(
                R.string.course_value_months,
                host.preAdjustBean.month - t.first.toInt()
            )
            host.requireView().findViewById<TextView>(R.id.tv_months_des)
                .text = host.getString(R.string.shorter_duration_detail)
        }
    }

    private fun onDailyConsumptionChanged(t: Pair<Number, Boolean>) {
        (host as AdjustPlanFragment).requireView().findViewById<TextView>(R.id.tv_selected_daily_consumption).text =
            t.first.toDouble().format(0)
        if (t.second) {
            host.updateSelection(3)
        }
        // Calories use the same 0.01 tolerance; with a baseline of 1800, a value of 1850 takes the
        // rise branch and 50 is formatted with one decimal, while the selected label above uses
        // format(0).
        if (abs(t.first.toDouble() - host.preAdjustBean.dailyConsumption) < 0.01) {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_daily_consumption_status),
                host.requireView().findViewById<TextView>(R.id.tv_daily_consumption_value)
            ).forEach { it?.gone() }
        } else if (t.first.toDouble() > host.preAdjustBean.dailyConsumption) {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_daily_consumption_status),
                host.requireView().findViewById<TextView>(R.id.tv_daily_consumption_value)
            ).forEach { it?.visible() }
            host.requireView().findViewById<ImageView>(R.id.iv_daily_consumption_status)
                .loadImageUrl(R.drawable.course_ic_rise)
            host.requireView().findViewById<TextView>(R.id.tv_daily_consumption_value)
                .text = host.getString(
                R.string.course_value_kcal,
                (t.first.toDouble() - host.preAdjustBean.dailyConsumption).format(1),
            )
            host.requireView().findViewById<TextView>(R.id.tv_daily_consumption_des)
                .text = host.getString(R.string.higher_calorie_detail)
        } else {
            listOf<View?>(
                host.requireView().findViewById<ImageView>(R.id.iv_daily_consumption_status),
                host.requireView().findViewById<TextView>(R.id.tv_daily_consumption_value)
            ).forEach { it?.visible() }
            host.requireView().findViewById<ImageView>(R.id.iv_daily_consumption_status)
                .loadImageUrl(R.drawable.course_ic_fall)
            host.requireView().findViewById<TextView>(R.id.tv_daily_consumption_value)
                .text = host.getString(
                R.string.course_value_kcal,
                (host.preAdjustBean.dailyConsumption - t.first.toDouble()).format(1),
            )
            host.requireView().findViewById<TextView>(R.id.tv_daily_consumption_des)
                .text = host.getString(R.string.shorter_calorie_detai)
        }
    }

    private fun onPlanAdjusted(t: Resource<BooleanBean?>) {
        when (t.status) {
            Status.LOADING -> {}
            Status.SUCCESS -> {
                t.data?.let {
                    val intent = Intent()
                    // Hand the result back to the launching activity
                    (host as AdjustPlanFragment).activity?.setResult(
                        317,
                        intent
                    )
                    // finish comes after setResult so that the launching activity receives the
                    // result; both calls go through activity?, so nothing happens if the fragment
                    // is not attached.
                    host.activity?.finish()
                }
            }

            // A failed adjustment only shows the message, and the fragment stays open.
            Status.ERROR -> toast(t.message)
        }
    }
}
