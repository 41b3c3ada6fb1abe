/*
 * Shows a plan's weight-loss records one month at a time, in a list with pull-to-refresh and
 * paging. The plan id and start time come from the launching intent. Refreshing resets the page to
 * 0 and asks PlanViewModel for records, and lossWeightRecordLive delivers the results to
 * WeightRecordObserver. Picking a year and month in the calendar dialog updates the selected
 * fields, relabels the date and refreshes again.
 */
package com.jalmezo.sport.ui.plan

import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sport.plan.Hilt_WeightRecordActivity
import app.sport.plan.WeightRecordAdapter
import app.sport.plan.WeightRecordBackListener
import app.sport.plan.WeightRecordObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ui.loadmore.CustomLoadMoreView
import com.garvefen.base.util.DateUtils
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.customview.WheelView
import com.jalmezo.sport.data.api.request.LossWeightRecordRequest
import com.jalmezo.sport.ui.vm.PlanViewModel
import k.a.a.a.user.CalendarDialogHelper
import kotlinx.android.synthetic.main.activity_weight_record_layout.*

@Route(path = "/plan/weightRecord")
class WeightRecordActivity : Hilt_WeightRecordActivity(),SwipeRefreshLayout.OnRefreshListener {
    // Read from the "plan_id" extra; if it stays 0, loadRecords sends no request.
    var planId = 0
    private val viewModel by viewModels<PlanViewModel>()
    val recordAdapter = WeightRecordAdapter()
    // The page number lives in a holder object, so code that holds this object can change it;
    // every refresh sets it back to 0.
    val pageState = PageState()
    class PageState{
        var page = 0
    }
    // Sent as the page size in each records request.
    val pageSize = 10


    override fun onRefresh() {
        // Turns load-more off so it cannot fire while page 0 is being fetched again.
        recordAdapter.loadMoreModule.isEnableLoadMore = false
        pageState.page = 0
        swipeRefreshLayout.isRefreshing = true
        loadRecords()
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_weight_record_layout
    }

    private val mUserId by lazy {
        getPreference().userId
    }

    fun loadRecords() {
        // Guards against a launch without a plan id.
        if(planId == 0){
            return
        }
        viewModel.lossWeightRecord(
            LossWeightRecordRequest(
                planId,
                getYearMonth(),
                pageState.page,
                pageSize
            )
        )
    }


    private fun getYearMonth():String{
        // Month is not zero-padded, so year 2024 and month 5 give "2024-5".
        return "${selectedYear}-${selectedMonth}"
    }

    override fun initView() {
        super.initView()
        planId = intent.getIntExtra("plan_id",0)
        startTime = intent.getStringExtra("start_time") ?: ""
        text_select_date.text = "${DateUtils.currentYear}-${DateUtils.currentMonth}"
        // Registered before the first onRefresh, so the first response has an observer to deliver
        // it to.
        viewModel.lossWeightRecordLive.observe(this, WeightRecordObserver(this))
        val empty = layoutInflater.inflate(R.layout.course_history_plan_empty_view, null)
        empty.findViewById<TextView>(R.id.text_empty).text = getString(R.string.no_weight_loss_record)
        recordAdapter.setEmptyView(empty)
        recycler_record?.apply {
            adapter = recordAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Direct first load; the swipe listener is attached only after this call.
        onRefresh()
        swipeRefreshLayout.setOnRefreshListener(this)
        recordAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        recordAdapter.loadMoreModule.setOnLoadMoreListener(WeightRecordBackListener(this))
        recordAdapter.loadMoreModule.isAutoLoadMore = true
        // Paging starts only once the list fills the screen.
        recordAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        text_select_date.setOnClickListener {
            // Converts the start time to local time and splits on "/", so index 0 holds the start
            // year used as the lower bound of the year list.
            val startTimes = DateUtils.utc2Local(startTime, "yyyy/MM/dd").split("/")
            CalendarDialogHelper(this, false, {
                // Runs on confirm and shows the month the wheels selected.
                text_select_date.text = "${getYearMonth()}"
                onRefresh()
            }, 0).apply {
                findView<WheelView>(R.id.wheel_view_year).apply {
                    setList(viewModel.getYears(startTimes[0].toInt(), DateUtils.currentYear))
                    setSelectedPosition(selectedYear)
                    setWheelSelectedListener(object :WheelView.WheelSelectedListener{
                        override fun onSelected(index: Int) {
                            // Indexes from the wheel are two past the list position, so index 5
                            // reads list item 3.
                            selectedYear = viewModel.getYears(startTimes[0].toInt(), DateUtils.currentYear)[index - 2].toInt()
                        }
                    })
                }
                findView<WheelView>(R.id.wheel_view_mouth).apply {
                    setList(viewModel.getMonths())
                    setSelectedPosition(selectedMonth - 1)
                    setWheelSelectedListener(object :WheelView.WheelSelectedListener{
                        override fun onSelected(index: Int) {
                            selectedMonth = viewModel.getMonths()[index - 2].toInt()
                        }
                    })
                }
            }.show()
        }

    }

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.my_weight_loss_record)
    }

    // Starts at the current month, which matches the first label set in initView.
    private var selectedYear = DateUtils.currentYear
    private var selectedMonth = DateUtils.currentMonth
    private var startTime = ""

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
