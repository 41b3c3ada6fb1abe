/*
 * Shows a swipe-to-refresh list of courses that loads more pages as the user scrolls. Each request
 * reads the page from the shared `pageInfo` when it is built and goes through `CourseViewModel`.
 * The result arrives on `courseListLiveData`, which is observed for the view's lifetime. A reload
 * can start from a swipe or from any `GeneralEvent`. Both run `onRefresh`, which turns off
 * load-more, resets `pageInfo`, scrolls to the top and requests again.
 */
package com.jalmezo.sport.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import app.course.hilt.CourseEpisodeAdapter
import app.course.hilt.CourseFragmentBase
import app.course.hilt.CourseFragmentRefreshListener
import app.course.hilt.CourseItemClickListener
import app.course.hilt.CourseListObserver
import app.event.GeneralEvent
import com.garvefen.base.ext.launch
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CourseListRequest
import com.jalmezo.sport.data.api.request.PageInfo
import com.jalmezo.sport.ui.vm.CourseViewModel
import com.jalmezo.sport.ui.vm.fetchCourses

@Route(path = "/tab/course")
class CourseFragment : CourseFragmentBase(), SwipeRefreshLayout.OnRefreshListener {
    val pageInfo = PageInfo()
    private val viewModel: CourseViewModel by viewModels()
    @JvmField
    val adapter = CourseEpisodeAdapter()

    fun requestCourses() {
        // The request takes `pageInfo.page` at the moment it is built, so any change to `pageInfo`
        // must come before this call, as it does in `onRefresh`.
        viewModel.launch { viewModel.fetchCourses(CourseListRequest(pageInfo.page)) }
    }

    override fun onRefresh() {
        // Load-more is turned off before `pageInfo` is reset, so an automatic load-more cannot
        // start while the first page is being fetched again.
        adapter.loadMoreModule.isEnableLoadMore = false
        pageInfo.reset()
        // Scrolls to the top so the reloaded first page is seen from its start.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        requestCourses()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_course, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = "${getString(R.string.course)} "

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener(CourseItemClickListener(this))

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        // Load-more runs automatically near the end of the list, but not while the list is shorter
        // than the screen.
        adapter.loadMoreModule.setOnLoadMoreListener(CourseFragmentRefreshListener(this))
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        
        // Any `GeneralEvent` received here does the same reload as a swipe.
        GeneralEvent.INSTANCE.receive(this) { onRefresh() }
        // The observer is tied to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed and not when the fragment is.
        viewModel.courseListLiveData.observe(viewLifecycleOwner, CourseListObserver(this))
        // Initial load, using whatever page `pageInfo` holds at this point.
        requestCourses()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
