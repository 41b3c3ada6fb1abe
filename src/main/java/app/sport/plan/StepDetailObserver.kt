/*
 * Stores a successful step detail response on activity.adapter, the adapter that
 * PlanDetailObserver assigns, and then redraws the whole list. Errors show the message as a toast.
 */
package app.sport.plan

import androidx.lifecycle.Observer
import com.garvefen.base.ext.toast
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse
import com.jalmezo.sport.ui.plan.PlanDetailActivity

class StepDetailObserver<T>(activity:PlanDetailActivity):Observer<T> {
    val activity: PlanDetailActivity = activity


    override fun onChanged(resource: T) {
        resource as Resource<PlanStepDetailResponse>
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let{
                    if (!it.success) return
                    activity.adapter.planStep = it
                    // The add-consume action is hidden while the activity's mIsHistory flag is
                    // set.
                    activity.adapter.hideAddConsume = activity.mIsHistory
                    activity.adapter.notifyDataSetChanged()
                }
            }
            Status.ERROR -> toast(resource.message)
            else -> {}
        }
    }

}
