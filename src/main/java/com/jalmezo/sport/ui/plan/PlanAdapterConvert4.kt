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
        // position must lie within weekDetailList.
        val weekDetail = adapter.weekDetailList[position]
        weekDetailBinder.invoke(weekDetail)
    }
}
