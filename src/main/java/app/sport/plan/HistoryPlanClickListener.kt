/*
 * Opens the plan detail screen for a tapped history row. The item at that position is cast to
 * CreatePlanResponse, and its plan_id is passed to "/plan/detail" with type_history set to true.
 */
package app.sport.plan

import android.view.View
import com.garvefen.base.ext.navigation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalmezo.sport.data.api.response.CreatePlanResponse
import com.jalmezo.sport.ui.plan.HistoryPlanFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class HistoryPlanClickListener(private val fragment: HistoryPlanFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as CreatePlanResponse).let {
            fragment.navigation(
                "/plan/detail",
                "plan_id" to it.plan_id, "type_history" to true
            )
        }

    }
}
