/*
 * Reacts to each Resource emitted for the course list by updating the fragment's progress bar,
 * list, pull-to-refresh state and paged adapter. On success it either replaces or extends the
 * adapter's items, depending on whether the fragment's pageInfo is on the first page. It then ends
 * or completes load-more according to the page length, and advances the page. On error it stops
 * the spinners, marks load-more as failed and toasts the message. Every branch calls requireView,
 * so values must only arrive while the fragment has a view.
 */
package app.course.hilt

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
import com.jalmezo.sport.data.api.response.CourseListResponse
import com.jalmezo.sport.ui.course.CourseFragment

class CourseListObserver<T>(
    private val courseFragment: CourseFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // Unchecked cast: any value that is not a Resource throws ClassCastException, so T is in
        // effect bound to Resource.
        value as Resource<*>
        when (value.status) {
            Status.SUCCESS -> {
                courseFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
                courseFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).visible()
                // A null data or a null episodes list skips the whole update, leaving the refresh
                // spinner, the adapter and the page unchanged.
                val listResponse = value.data as CourseListResponse?
                listResponse?.episodes?.let {
                    courseFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    courseFragment.adapter.loadMoreModule.isEnableLoadMore = true
                    if (courseFragment.pageInfo.isFirstPage()) {
                        if (it.isEmpty()) {
                            courseFragment.adapter.setEmptyView(
                                courseFragment.layoutInflater.inflate(R.layout.item_recycle_empty, null)
                            )
                            courseFragment.adapter.setList(it)
                        } else {
                            courseFragment.adapter.setList(it)
                        }
                    } else {
                        courseFragment.adapter.addData(it)
                    }
                    // A short page means no more data. For example, with PAGE_SIZE 20, a page of
                    // 12 items ends load-more, while a full page of 20 allows another request.
                    if (it.size < PAGE_SIZE) {
                        courseFragment.adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        courseFragment.adapter.loadMoreModule.loadMoreComplete()
                    }
                    // This advances even after an empty first page, so the next request targets
                    // the following page.
                    courseFragment.pageInfo.nextPage()
                }
            }
            Status.ERROR -> {
                courseFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
                courseFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                courseFragment.adapter.loadMoreModule.isEnableLoadMore = true
                courseFragment.adapter.loadMoreModule.loadMoreFail()
                value.message.toast()
            }
            Status.LOADING -> {
                // A loading state hides the list only when the progress bar is already showing.
                if (courseFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility == View.VISIBLE) {
                    courseFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visible()
                    courseFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).gone()
                }
            }
        }
    }

}
