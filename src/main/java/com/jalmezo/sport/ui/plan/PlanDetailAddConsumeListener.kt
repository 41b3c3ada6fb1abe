/*
 * When invoked, opens a ruler dialog titled for extra exercise in kcal. The chosen value,
 * truncated to an int, is sent as added calories for the response's plan.
 */
package com.jalmezo.sport.ui.plan

import app.sport.controls.RulerDialog
import app.sport.plan.PlanDetailObserver
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.AddCalorieRequest
import com.jalmezo.sport.data.api.response.PlanDetailResponse

class PlanDetailAddConsumeListener(private val response: PlanDetailResponse, private val observer: PlanDetailObserver<*>) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val title = observer.activity.getString(R.string.additional_exercise)
        val unit = observer.activity.getString(R.string.unit_kcal)
        val builder = RulerDialog.Builder().apply {
            setTitle(title)
            setUnit(unit)
            // The ruler spans 100 to 1000 in steps of 100 and starts at 300, which gives ten
            // possible values.
            minValue = 100f
            maxValue = 1000f
            value = 300f
            step = 100f
            setAction {
                observer.activity.viewModel.addCalorie(AddCalorieRequest(response.plan_id, it.toInt()))
            }
        }
        RulerDialog(builder).showNow(observer.activity.supportFragmentManager, "javaClass")
    }
}
