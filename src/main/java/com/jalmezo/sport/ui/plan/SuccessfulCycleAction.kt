/*
 * When invoked, abandons the activity's plan unless its id is 0.
 */
package com.jalmezo.sport.ui.plan

class SuccessfulCycleAction(private val activity: PlanDetailActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.mPlanId != 0) activity.viewModel.abandonPlan(activity.mPlanId)
    }
}
