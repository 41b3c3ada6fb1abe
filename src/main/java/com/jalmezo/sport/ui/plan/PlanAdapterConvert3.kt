/*
 * Invoked with one week's detail for the step item this holder shows. It writes a status label,
 * the completed-days count and the step's days per week into the holder. It then refills the
 * adapter's week day list in place and redraws it. The item's days_per_week supplies the total,
 * while the count of completed days comes from the week.
 */
package com.jalmezo.sport.ui.plan

import app.sport.plan.PlanStepAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.PlanDetailResponse
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse

/**
 * Binds a week's details to the step item and refreshes its day list.
 */
class PlanAdapterConvert3(
    private val adapter: PlanStepAdapter,
    private val holder: BaseViewHolder,
    private val item: PlanDetailResponse.StepDetail
) : Function1<PlanStepDetailResponse.WeekDetail, Unit> {
    override fun invoke(weekDetail: PlanStepDetailResponse.WeekDetail) {
        // A past week with state 1 shows "uncompleted" and state 0 shows "completed". Any other
        // state leaves the text unchanged.
        when {
            // This branch is checked first, so the current week shows "in this week" whatever its
            // state.
            weekDetail.isThisWeek -> {
                holder.setText(
                    R.id.text_step_week_describe,
                    adapter.context.getString(R.string.in_this_week)
                )
            }
            !weekDetail.isThisWeek && weekDetail.state == 1 -> {
                holder.setText(
                    R.id.text_step_week_describe,
                    adapter.context.getString(R.string.uncompleted)
                )
            }
            !weekDetail.isThisWeek && weekDetail.state == 0 -> {
                holder.setText(
                    R.id.text_step_week_describe,
                    adapter.context.getString(R.string.plan_step_completed)
                )
            }
        }
        // For example, 3 completed days with days_per_week 5 read as "3" and "/5".
        holder.setText(R.id.text_week_complete_day, weekDetail.days.toString())
        holder.setText(
            R.id.text_week_total_day,
            "/${item.days_per_week}"
        )
        // Clearing and refilling the existing list keeps the same list instance. If weekDayAdapter
        // or its data is null, each of these steps is skipped.
        adapter.weekDayAdapter?.data?.clear()
        adapter.weekDayAdapter?.data?.addAll(weekDetail.day_details)
        // Set before notifyDataSetChanged so the redraw uses it; only the current week highlights
        // today.
        adapter.weekDayAdapter?.highlightToday = weekDetail.isThisWeek
        adapter.weekDayAdapter?.notifyDataSetChanged()
    }
}
