/*
 * Shows the workout list with pull-to-refresh. onViewCreated builds the adapter, hands item clicks
 * and swipe refreshes to listener objects that receive this fragment, then observes the view
 * model's training list before starting the first fetch. Each emitted resource stops the refresh
 * spinner and switches the views by status.
 */
package com.jalmezo.sport.ui.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.observe
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import kotlinx.android.synthetic.main.fragment_workout_list.*
import sport.workout.ui.HiltWorkoutListFragment
import sport.workout.ui.WorkoutAdapter
import sport.workout.ui.WorkoutListDetailNavListener
import sport.workout.ui.WorkoutListRefreshListener

@Route(path = "/sport/workout_list")
class WorkoutListFragment : HiltWorkoutListFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation.
     */
    private val viewModel: WorkoutViewModel by viewModels()

    /**
     * Exposed as a plain field without accessors; it stays null until onViewCreated creates it.
     */
    @JvmField
    var adapter: WorkoutAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_workout_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = WorkoutAdapter()
        // A new adapter is made on every view creation, replacing the previous one.
        recyclerView.adapter = adapter

        adapter?.setOnItemClickListener(WorkoutListDetailNavListener(this))

        swipeRefreshLayout.setOnRefreshListener(WorkoutListRefreshListener(this))

        // A failed refresh still stops the swipe spinner, but the list keeps its old items because
        // only success calls setList.
        observe(viewModel.trainingListLiveData) { resource ->
            swipeRefreshLayout.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    progressBar.gone()
                    recyclerView.visible()
                    val data = resource.data
                    adapter?.setList(data)
                }

                Status.ERROR -> {
                    progressBar.gone()
                    resource.message.toast()
                }

                Status.LOADING -> {
                    // Keep the list hidden while the progress bar is showing
                    if (progressBar.visibility == View.VISIBLE) {
                        progressBar.visible()
                        recyclerView.gone()
                    }
                }
            }
        }

        // Runs after the observer is registered, and again each time the view is recreated.
        fetchWorkouts()
    }

    /**
     * Public so the refresh listener or other callers can reload the list.
     */
    fun fetchWorkouts() {
        viewModel.fetchWorkouts()
    }

}
