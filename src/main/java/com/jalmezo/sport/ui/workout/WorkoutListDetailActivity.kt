/*
 * Shows a paged list of workouts of one type, with the title and the type taken from the intent.
 * Each fetch calls WorkoutViewModel.fetchWorkoutListDetail with the shared pageInfo.page, and the
 * results reach a WorkoutListObserver. Load-more events and item clicks go to separate listener
 * classes that are given this activity. A pull to refresh or a RESULT_OK return on request code 0
 * resets paging and loads again.
 */
package com.jalmezo.sport.ui.workout

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sport.workout.ui.CreateWorkoutNavListener
import sport.workout.ui.HiltWorkoutListDetailActivity
import sport.workout.ui.WorkoutDetailNavListener
import sport.workout.ui.WorkoutListDetailActionListener
import sport.workout.ui.WorkoutListDetailAdapter
import sport.workout.ui.WorkoutListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmezo.sport.R
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.PAGE_SIZE
import com.jalmezo.sport.data.api.request.PageInfo
import com.jalmezo.sport.data.api.request.TrainingRequest
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import kotlinx.android.synthetic.main.activity_workout_list_detail.*

@Route(path = "/sport/workout_list_detail")
class WorkoutListDetailActivity : HiltWorkoutListDetailActivity(), SwipeRefreshLayout.OnRefreshListener {
    private val titleText by lazy { intent?.getStringExtra("extra_title") ?: "" }
    // Sent as the type in every list request; an absent extra gives an empty string.
    private val workoutType by lazy { intent?.getStringExtra("extra_workout_type") ?: "" }
    val pageInfo = PageInfo()
    // @JvmField exposes adapter to Java callers as a plain public field with no getter.
    @JvmField
    val adapter = WorkoutListDetailAdapter()
    private val viewModel: WorkoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        setContentView(R.layout.activity_workout_list_detail)

        Log.e("123","title="+titleText)
        // Only the list whose title equals WorkoutType.CREATED.title gets the add icon and the
        // create-workout click handler.
        if(titleText == WorkoutType.CREATED.title){
            findViewById<TextView>(R.id.tvToolbarRight).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_small_add,0)
            findViewById<TextView>(R.id.tvToolbarRight).setOnClickListener(CreateWorkoutNavListener(this))
        }
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(WorkoutDetailNavListener(this))
        swipeRefreshLayout.setOnRefreshListener(this)

        adapter.loadMoreModule.setOnLoadMoreListener(WorkoutListDetailActionListener(this))
        // Next pages load automatically on scroll, but not when the first page does not fill the
        // screen.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        viewModel.workoutListDetailLiveData.observe(this, WorkoutListObserver(this))
        loadWorkoutList()
    }

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tvToolbarTitle).text = titleText
    }

    override fun onRefresh() {
        // Load more is switched off and paging is reset before the first page is fetched again;
        // this method does not turn load more back on.
        adapter.loadMoreModule.isEnableLoadMore = false
        pageInfo.reset()
        recyclerView.smoothScrollToPosition(0)
        loadWorkoutList()
    }

    fun loadWorkoutList(){
        // The id is always 0 here; the page number comes from pageInfo, which onRefresh resets.
        viewModel.fetchWorkoutListDetail(TrainingRequest(workoutType, 0, pageInfo.page, PAGE_SIZE, getPreference().getDeviceType()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(RESULT_OK == resultCode){
            if(0 == requestCode){
                onRefresh()
            }
        }
    }

    companion object{
        const val REQUEST_CODE = 0
    }
}
