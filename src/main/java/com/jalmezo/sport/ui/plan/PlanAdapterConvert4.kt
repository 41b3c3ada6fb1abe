package com.jalmezo.sport.ui.plan

import app.sport.plan.PlanStepAdapter

/**
 * Shows the details of the week at the selected position.
 */
class PlanAdapterConvert4(
    private val adapter: PlanStepAdapter,
    private val weekDetailBinder: PlanAdapterConvert3
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // position must lie within the step's week_details, which the week adapter shows.
        val weekDetail = adapter.planStep.week_details[position]
        weekDetailBinder.invoke(weekDetail)
    }
}
