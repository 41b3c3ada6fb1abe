/*
 * Shows previously created plans in a RecyclerView backed by HistoryPlanAdapter. onViewCreated
 * wires the list, its empty view and the toolbar. It then registers HistoryPlanObserver on the
 * view model's historyPlanLive and afterwards calls historyPlan() to request the data. Item and
 * back clicks are passed to listener objects that receive this fragment.
 */
package com.jalmezo.sport.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.vm.PlanViewModel
import app.sport.plan.Hilt_HistoryPlanFragment
import app.sport.plan.HistoryPlanAdapter
import app.sport.plan.HistoryPlanClickListener
import app.sport.plan.HistoryPlanObserver
import app.sport.plan.PlanBackClickListener

@Route(path = "/plan/history")
class HistoryPlanFragment : Hilt_HistoryPlanFragment() {
    /**
     * Must be assigned before onViewCreated runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: HistoryPlanAdapter
    private val viewModel: PlanViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.course_history_plan_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar belongs to the host activity. If the fragment is detached, activity is null
        // and the title is skipped.
        activity?.findViewById<TextView>(R.id.tvToolbarTitle)?.text =
            getString(R.string.previous_plans)
        requireView().findViewById<RecyclerView>(R.id.rv_history_plan).layoutManager =
            LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_history_plan).adapter = adapter

        adapter.setOnItemClickListener(HistoryPlanClickListener(this))
        // Inflated without a parent and handed to the adapter as the view to show when the list
        // has no items.
        val emptyView = layoutInflater.inflate(R.layout.course_history_plan_empty_view, null)
        adapter.setEmptyView(emptyView)
        viewModel.historyPlanLive.observe(viewLifecycleOwner, HistoryPlanObserver(this))

        // The toolbar back button is looked up through the host activity.
        activity?.findViewById<RelativeLayout>(R.id.toolbarBackLayout)?.setOnClickListener(
            PlanBackClickListener(this))
        // Runs on every view creation, so returning to this screen from the back stack requests
        // the list again.
        viewModel.historyPlan()
    }
}
