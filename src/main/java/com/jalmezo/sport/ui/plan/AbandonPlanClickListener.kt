/*
 * On click, shows a dialog whose negative action abandons the activity's plan if its id is
 * nonzero, then closes the popup.
 */
package com.jalmezo.sport.ui.plan

import android.view.View
import app.sport.plan.AbandonPlanDialog

class AbandonPlanClickListener(private val activity: PlanDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        AbandonPlanDialog(0, activity.failIcon, onNegative = {
            if (activity.mPlanId != 0) activity.viewModel.abandonPlan(activity.mPlanId)
        }).show(activity.supportFragmentManager, "javaClass")
        activity.popupWindow?.dismiss()
    }
}
