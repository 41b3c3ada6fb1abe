/*
 * Handles the plan detail Resource. When the response succeeds and has steps, it installs a new
 * PlanStepAdapter on the activity and its RecyclerView, wires the step and add-consume listeners,
 * and asks the view model for the details of steps in state 1. Errors show the message as a toast.
 */
package app.sport.plan

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ext.toast
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.PlanStepDetailRequest
import com.jalmezo.sport.data.api.response.PlanDetailResponse
import com.jalmezo.sport.ui.plan.PlanDetailActivity
import com.jalmezo.sport.ui.plan.PlanDetailAddConsumeListener
import com.jalmezo.sport.ui.plan.PlanDetailStepClickListener

class PlanDetailObserver<T>(activity: PlanDetailActivity) : Observer<T> {
    val activity = activity

    override fun onChanged(resource: T) {
        resource as Resource<PlanDetailResponse>
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // A response whose success flag is false is ignored.
                if (!it.success) return
                // An empty step list leaves the previous adapter and listeners in place.
                if (it.step_details.size > 0) {
                    activity.adapter = PlanStepAdapter(it.step_details)
                    for (detail in it.step_details) {
                        // One planStepDetail request is sent for each step whose state is 1.
                        if (detail.state == 1)
                            activity.viewModel.planStepDetail(PlanStepDetailRequest(detail.step_id))
                    }
                    activity.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                        activity.adapter
                    activity.adapter
                        .onStepClick = PlanDetailStepClickListener(it)
                    activity.adapter
                        .onAddConsumeClick = PlanDetailAddConsumeListener(it, this)
                }
            }
            Status.ERROR -> toast(resource.message)
            else -> {}
        }
    }

}
