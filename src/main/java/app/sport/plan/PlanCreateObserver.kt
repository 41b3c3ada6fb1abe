/*
 * Fills PlanDetailActivity from a plan Resource: the toolbar title, dates, icons, BMI and the
 * totals row. It then stores flags, the year range and an AdjustPlanBean on the activity for the
 * rest of the activity's code to read. plan_type decides the layout: values of 2 or more set
 * isCycleSuccess and show the weight block, progress bar and step list, while lower values show
 * hours, times and the calendar instead. The progress bar is filled through a posted
 * ProgressRunnable, which reaches the view through this observer's public activity field. Errors
 * show the message as a toast.
 */
package app.sport.plan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.base.util.DateUtils
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.AdjustPlanBean
import com.jalmezo.sport.data.api.response.CreatePlanResponse
import com.jalmezo.sport.ui.plan.PlanDetailActivity
import com.jalmezo.sport.ui.widget.LinearProgressView
import com.jalmezo.sport.util.ArithUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

class PlanCreateObserver<T>(activity: PlanDetailActivity) : Observer<T> {
    /**
     * Public so that ProgressRunnable can reach the activity's views.
     */
    val activity = activity

    override fun onChanged(resource: T) {
        // Unchecked cast: if this observer is registered on LiveData of any other type, a
        // ClassCastException is thrown here.
        resource as Resource<CreatePlanResponse>
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // The plan type supplies the toolbar title string and, further down, the normal
                // and fail icons.
                val planType = ArithUtil.instance.getPlanTypeByIndex(it.plan_type)
                activity.findViewById<TextView>(R.id.tvToolbarTitle).text =
                    activity.getString(planType.value)
                val start = DateUtils.utc2Local(it.start_date, "yyyy/MM/dd")
                val end = DateUtils.utc2Local(it.end_date, "yyyy/MM/dd")
                // The month count is computed from the raw UTC strings, while the period shown
                // beside it uses local dates.
                activity.findViewById<TextView>(R.id.tv_total_time).text =
                    ArithUtil.instance.getMonthsBetween(it.start_date, it.end_date).toString()
                activity.findViewById<TextView>(R.id.tv_plan_time).text = "$start~$end"
                val normalRes = ArithUtil.instance.getPlanIconRes(planType, true)
                activity.normalIcon = normalRes
                activity.failIcon = ArithUtil.instance.getPlanIconRes(planType, false)
                activity.findViewById<ImageView>(R.id.iv_plan_icon)
                    .loadImageUrl(activity.normalIcon)
                // current_weight is nullable in the response; a null value throws
                // NullPointerException here, after the title and dates are already set.
                val bmi = ArithUtil.instance
                    .calculateBmi(it.init_height.toInt(), it.current_weight!!)
                activity.isCycleSuccess = it.plan_type >= 2
                // isAdjusting needs both a cycle plan and a current weight at or below the target.
                activity.isAdjusting = it.current_weight!! <= it.target_weight && activity.isCycleSuccess
                activity.findViewById<TextView>(R.id.tv_bmi).text = bmi.format(1)
                activity.findViewById<TextView>(R.id.tv_bmi_des).text =
                    activity.getString(ArithUtil.instance.getBmiLabelRes(bmi))
                activity.findViewById<TextView>(R.id.tv_bmi_des).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        if (activity.isCycleSuccess) R.color.wed else R.color.black
                    )
                )
                if (activity.isCycleSuccess) {
                    activity.findViewById<TextView>(R.id.tv_plan_time).visible()
                    activity.findViewById<ConstraintLayout>(R.id.cl_weight).visible()
                    activity.findViewById<TextView>(R.id.tv_initial_weight).text =
                        StringBuilder()
                            .append(it.init_weight.convertBodyWeight().format(1))
                            .append(activity.getUnitBodyWeight())
                            .toString()

                    activity.findViewById<TextView>(R.id.tv_target_weight).text =
                        StringBuilder()
                            .append(it.target_weight.convertBodyWeight().format(1))
                            .append(activity.getUnitBodyWeight())
                            .toString()
                    // This is the share of the planned loss already reached. Example: init 80,
                    // current 75 and target 70 give (80 - 75) / (80 - 70) = 0.5. If the initial
                    // weight equals the target weight, the divisor is zero.
                    val progress =
                        (it.init_weight - it.current_weight!!) / (it.init_weight - it.target_weight)
                    // Posting runs the update later on the UI thread, once the view is attached,
                    // rather than inside this callback.
                    activity.findViewById<LinearProgressView>(R.id.linear_progress_view)
                        .post(ProgressRunnable(2, progress, this))
                } else {
                    activity.findViewById<ConstraintLayout>(R.id.cl_weight).gone()
                    activity.findViewById<TextView>(R.id.tv_plan_time).gone()
                }
                // The calorie total is shown truncated to an integer for both plan kinds.
                activity.findViewById<TextView>(R.id.text_have_consume).text =
                    it.calorie.toInt().toString()

                if (activity.isCycleSuccess) {//判断是周期计划还是单次计划
                    activity.findViewById<TextView>(R.id.text_have_complete).text =
                        it.success_days.toString()
                    activity.findViewById<TextView>(R.id.text_have_complete_unit).text =
                        activity.getString(R.string.day)
                    activity.findViewById<ImageView>(R.id.image_plan_icon)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.icon_plan_kg
                            )
                        )
                    // Example: a calorie total of 15400 gives 15400 / 7700 = 2.0. That value is
                    // then converted and shown with one decimal, next to the unit from
                    // getUnitBodyWeight.
                    activity.findViewById<TextView>(R.id.text_loss_weight).text =
                        (it.calorie / 7700).convertBodyWeight().format(1).toString()
                    activity.findViewById<TextView>(R.id.text_loss_weight_unit).text =
                        activity.getUnitBodyWeight()
                    activity.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    activity.findViewById<ConstraintLayout>(R.id.container_calendar).visibility =
                        View.GONE
                } else {
                    // Example: a duration of 5400 gives 5400 / 3600.0 = 1.5, which is shown as
                    // "1.5" with the h string as its unit.
                    activity.findViewById<TextView>(R.id.text_have_complete).text =
                        (it.duration / 3600.0).format(1).toString()
                    activity.findViewById<TextView>(R.id.text_have_complete_unit).text =
                        activity.getString(R.string.h)
                    activity.findViewById<ImageView>(R.id.image_plan_icon)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.icon_plan_count
                            )
                        )
                    activity.findViewById<TextView>(R.id.text_loss_weight).text =
                        (it.times).toString()
                    activity.findViewById<TextView>(R.id.text_loss_weight_unit).text =
                        activity.getString(R.string.times)
                    activity.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    activity.findViewById<ConstraintLayout>(R.id.container_calendar).visibility =
                        View.VISIBLE
                }
                // Only NumberFormatException is caught. If the start year fails, neither year is
                // updated; if only the end year fails, startYear keeps its new value and endYear
                // keeps its old one.
                try {
                    activity.startYear =
                        DateUtils.utc2Local(it.start_date, "yyyy")
                            .toInt()
                    activity.endYear =
                        DateUtils.utc2Local(it.end_date, "yyyy")
                            .toInt()
                } catch (e: NumberFormatException) {
                    toast("转换异常")
                }
                activity.findViewById<TextView>(R.id.tv_y_m).text =
                    StringBuilder()
                        .append(DateUtils.getCurrentYear())
                        .append('-')
                        .append(DateUtils.getCurrentMonth()).toString()
                // A seven-column grid, whose adapter is the activity's calendarHelper.
                activity.findViewById<RecyclerView>(R.id.rv_calendar).layoutManager =
                    GridLayoutManager(
                        activity,
                        7
                    )
                activity.findViewById<RecyclerView>(R.id.rv_calendar).adapter =
                    activity.calendarHelper

                // plan length in months (days / 30.5)
                val startTime = it.start_date
                val endTime = it.end_date
                // Both ends are reduced to local calendar days and parsed back, so the time of day
                // drops out. The day count uses Long division before it is divided by 30.5.
                // Example: 91 days gives 91 / 30.5 = 2.98, which rounds to 3.
                val startLocal = DateUtils.utc2Local(startTime, "yyyy-MM-dd")
                val endLocal = DateUtils.utc2Local(endTime, "yyyy-MM-dd")
                val format = SimpleDateFormat("yyyy-MM-dd")
                val startDate: Date = format.parse(startLocal)
                val endDate: Date = format.parse(endLocal)
                val dayMillis = 86400000L
                val planDuration =
                    ((endDate.time - startDate.time) / dayMillis / 30.5).roundToInt()

                // months from the plan's end date until today
                val planEnd = it.end_date
                val nowFormat = SimpleDateFormat("yyyy-MM-dd")
                // Today is formatted and parsed the same way, so both dates sit at midnight in the
                // default time zone.
                val nowMillis = Date().time
                val planEndLocal = DateUtils.utc2Local(planEnd, "yyyy-MM-dd")
                val nowLocal = nowFormat.format(nowMillis)
                val parseFormat = SimpleDateFormat("yyyy-MM-dd")
                val planEndDate: Date = parseFormat.parse(planEndLocal)
                val nowDate: Date = parseFormat.parse(nowLocal)
                // The result is positive after the plan has ended and negative before. Example: an
                // end date 30 days ahead gives -30 / 30.5 = -0.98, which rounds to -1.
                val executionDuration =
                    ((nowDate.time - planEndDate.time) / dayMillis / 30.5).roundToInt()

                // current_weight and plan_calorie are asserted non-null. A null plan_calorie
                // throws here, after the whole screen has already been filled.
                activity.adjustPlan =
                    AdjustPlanBean(
                        it.plan_id,
                        it.init_height.toInt(),
                        it.init_weight,
                        it.current_weight!!,
                        it.target_weight,
                        planDuration,
                        executionDuration,
                        it.active_days,
                        it.plan_calorie!!
                    )
            }
            Status.ERROR -> toast(resource.message)
            else -> {}

        }
    }
}
