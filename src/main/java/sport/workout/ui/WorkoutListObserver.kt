/*
 * Reacts to paged workout-list results for WorkoutListDetailActivity, moving the screen between
 * loading, loaded and failed states. On success the first page replaces the adapter's list and
 * later pages append. The load-more module is then told whether more pages follow, and the
 * activity's page counter advances. Errors reset the refresh and load-more state and show the
 * message.
 */
package sport.workout.ui

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.PAGE_SIZE
import com.jalmezo.sport.data.api.response.WorkoutListDetailResponse
import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity

class WorkoutListObserver<T>(private val activity: WorkoutListDetailActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // Every emitted value must be a Resource; anything else throws ClassCastException here.
        val resource = t as Resource<*>
        when (resource.status) {
            // data loaded
            Status.SUCCESS -> {
                activity.findViewById<ProgressBar>(R.id.progressBar).gone()
                activity.findViewById<RecyclerView>(R.id.recyclerView).visible()
                // A null response or null training_list leaves the adapter and page unchanged;
                // the refresh and load-more states are still reset.
                val workoutListInfo = resource.data as WorkoutListDetailResponse?
                activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                // Load-more is re-enabled on every result, and a missing list is reported as a
                // failed load.
                activity.adapter.loadMoreModule.isEnableLoadMore = true
                if (workoutListInfo?.training_list == null) activity.adapter.loadMoreModule.loadMoreFail()
                workoutListInfo?.let { info ->
                    info.training_list?.let { resultList ->
                        if (activity.pageInfo.isFirstPage()) {
                            if (resultList.isEmpty()) {
                                // For an empty first page the list is cleared first, and the empty
                                // layout is then shown in place of rows.
                                val frameOnHelper = activity.layoutInflater.inflate(
                                    R.layout.item_recycle_empty,
                                    null
                                )
                                activity.adapter.setList(resultList)
                                activity.adapter.setEmptyView(frameOnHelper)
                            } else {
                                activity.adapter.setList(resultList)
                            }
                        } else activity.adapter.addData(resultList)

                        // A page shorter than PAGE_SIZE means no more data, so load-more ends; a
                        // full page lets the next scroll request another.
                        if (resultList.size < PAGE_SIZE) activity.adapter.loadMoreModule.loadMoreEnd(
                        ) else activity.adapter.loadMoreModule.loadMoreComplete()

                        // The page advances after any non-null list, even an empty one, so the
                        // next request asks for the following page.
                        activity.pageInfo.nextPage()
                    }
                }
            }
            // request failed
            Status.ERROR -> {
                activity.findViewById<ProgressBar>(R.id.progressBar).gone()
                activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                activity.adapter.loadMoreModule.isEnableLoadMore = true
                // Failure leaves the page counter alone, so a retry requests the same page.
                activity.adapter.loadMoreModule.loadMoreFail()
                toast(resource.message)
            }
            // loading
            Status.LOADING -> {
                if (activity.findViewById<ProgressBar>(R.id.progressBar).visibility
                        == View.VISIBLE
                ) {
                    activity.findViewById<ProgressBar>(R.id.progressBar).visible()
                    activity.findViewById<RecyclerView>(R.id.recyclerView).gone()
                }
            }
        }
    }
}
