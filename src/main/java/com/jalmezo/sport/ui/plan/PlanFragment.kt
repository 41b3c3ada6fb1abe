/*
 * Shows today's plan on the plan tab and offers the dialogs for a plan whose period has ended.
 * Today's plan is requested from the view model on every resume, after the create-plan bus fires,
 * and on swipe refresh. The three LiveData streams are handed to observer objects that get this
 * fragment, and the four clickable views share one listener class told apart by an index. Dialog
 * buttons run small action objects that read the shared planId when pressed and call the view
 * model with it. They do nothing while planId is null.
 */
package com.jalmezo.sport.ui.plan

import androidx.fragment.app.viewModels
import app.sport.plan.AbandonPlanDialog
import app.sport.plan.CreatePlanObserver
import app.sport.plan.Hilt_PlanFragment
import app.sport.plan.PlanRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.Mobi
import com.garvefen.base.ext.navigation
import com.jalmezo.sport.data.event.CreatePlanBus
import com.jalmezo.sport.ui.vm.PlanViewModel
import com.jalmezo.sport.util.ArithUtil
import unnamed.PlanFragmentClickListener
import unnamed.PlanFragmentObserver

@Route(path = "/tab/plan")
class PlanFragment : Hilt_PlanFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation but not removal of
     * the fragment.
     */
    val viewModel: PlanViewModel by viewModels()
    private var shouldRefresh = true
    @JvmField
    var planId: Int? = null
    // pop_type of today's plan: 1 a task plan, 2 a weight plan whose period has ended
    var popType = 0
    // true until a plan is shown, and whenever the plan shown is another one
    var planChanged = true
    /**
     * Reads planChanged on each access instead of copying it once, so it always matches the
     * current flag.
     */
    val showProgressDirectly get() = planChanged
    private var retryCount = 0


    /**
     * Each action keeps only the fragment and reads planId when invoked, not when built, so a
     * dialog opened before planId changes acts on the id current at the click.
     */
    private class SuccessfulTaskHistoryAction(private val planFragment: PlanFragment) : () -> Unit {
        override fun invoke() {
            navigateToHistory(planFragment)
        }
    }

    private class SuccessfulCycleContinueAction(private val planFragment: PlanFragment) : () -> Unit {
        override fun invoke() {
            planFragment.planId?.let { id ->
                planFragment.viewModel.continuePlan(id)
            }
        }
    }

    private class SuccessfulCycleFinishAction(private val planFragment: PlanFragment) : () -> Unit {
        override fun invoke() {
            planFragment.planId?.let { id ->
                planFragment.viewModel.finishPlan(id)
            }
        }
    }

    private class NavigateHistoryAction(private val planFragment: PlanFragment) : () -> Unit {
        override fun invoke() {
            navigateToHistory(planFragment)
        }
    }

    private class AbandonPlanAction(private val planFragment: PlanFragment) : () -> Unit {
        override fun invoke() {
            planFragment.planId?.let { id ->
                planFragment.viewModel.abandonPlan(id)
            }
        }
    }

    private class ContinuePlanAction(private val planFragment: PlanFragment) : () -> Unit {
        override fun invoke() {
            planFragment.planId?.let { id ->
                planFragment.viewModel.continuePlan(id)
            }
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0

        /**
         * Opens plan history through the /base/deep_link route, passing the target path as the
         * open_fragment string.
         */
        fun navigateToHistory(planFragment: PlanFragment) {
            ARouter.getInstance().build("/base/deep_link")
                .withString("open_fragment", "/plan/history")
                .navigation()
        }

        /**
         * Opens the detail of the current plan with type_history set to false, and skips
         * navigation entirely when planId is null.
         */
        fun navigateToDetail(planFragment: PlanFragment) {
            planFragment.planId?.let { id ->
                planFragment.navigation(
                    "/plan/detail",
                    "plan_id" to id,
                    "type_history" to false,
                )
            }
        }
    }

    fun navigateToCreatePlan() {
        ARouter.getInstance().build("/base/deep_link")
                .withString("open_fragment", "/plan/create")
                .navigation()
    }

    /**
     * Maps the plan type index to a plan type first, then picks its icon in the success or failure
     * variant.
     */
    private fun planIcon(planType: Int, success: Boolean) =
        ArithUtil.instance.getPlanIconRes(ArithUtil.instance.getPlanTypeByIndex(planType), success)

    private fun showDialog(dialog: AbandonPlanDialog) = dialog.show(childFragmentManager, "javaClass")

    /** A task plan's period has ended with its goal met: the plan is finished and the result shown. */
    fun showSuccessfullyTaskDialog(planType: Int, range: String) {
        // The finish request is sent before the dialog appears, so the plan is finished even if
        // the dialog is dismissed without a choice.
        SuccessfulCycleFinishAction(this).invoke()
        showDialog(AbandonPlanDialog(4, planIcon(planType, true), range))
    }

    /**
     * Same dialog mode and actions as showFailedCycleDialog, but the caller supplies the icon
     * directly.
     */
    fun showFailedTaskDialog(iconRes: Int) =
        showDialog(AbandonPlanDialog(1, iconRes, null, AbandonPlanAction(this), ContinuePlanAction(this)))

    /**
     * Mode 2 offers a choice to continue the same plan or finish it, both acting on the current
     * planId.
     */
    fun showSuccessfullyCycleDialog(planType: Int) = showDialog(AbandonPlanDialog(2, planIcon(planType, true), null,
        SuccessfulCycleContinueAction(this), SuccessfulCycleFinishAction(this)))

    fun showFailedCycleDialog(planType: Int) = showDialog(AbandonPlanDialog(1, planIcon(planType, false), null,
        AbandonPlanAction(this), ContinuePlanAction(this)))

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        return inflater.inflate(com.jalmezo.sport.R.layout.fragment_plan, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the tab becomes visible. The global flag is cleared after navigating, so
        // showing the tab again does not reopen the create screen.
        if (!hidden) {
            if (Mobi.needGoCreatePlanFragment) {
                navigateToCreatePlan()
                Mobi.needGoCreatePlanFragment = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads today's plan on every resume, so changes made on other screens show up on
        // return.
        viewModel.planDaily()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(com.jalmezo.sport.R.id.swipeRefreshLayout).setOnRefreshListener(PlanRefreshListener(this@PlanFragment))
        //创建计划后刷新
        CreatePlanBus.INSTANCE.receive(this) {
            viewModel.planDaily()
        }

        // The same observer class serves two streams, and its first argument (0 or 1) tells them
        // apart.
        viewModel.planDailyLive.observe(viewLifecycleOwner , PlanFragmentObserver(0 , this@PlanFragment))
        viewModel.overviewPlanLive.observe(viewLifecycleOwner , CreatePlanObserver(this@PlanFragment))
        viewModel.planInfoLive.observe(viewLifecycleOwner , PlanFragmentObserver(1 , this@PlanFragment))

        // The four views share one listener class, and the index 0 to 3 given with each selects
        // what a click on it does.
        requireView().findViewById<android.widget.TextView>(com.jalmezo.sport.R.id.tv_plan_title).setOnClickListener(PlanFragmentClickListener(0 , this@PlanFragment))
        requireView().findViewById<android.widget.RelativeLayout>(com.jalmezo.sport.R.id.linear_to_create_plan).setOnClickListener(PlanFragmentClickListener(1 , this@PlanFragment))
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(com.jalmezo.sport.R.id.cl_weight).setOnClickListener(PlanFragmentClickListener(2 , this@PlanFragment))
        requireView().findViewById<com.jalmezo.sport.ui.widget.CircularProgressView>(com.jalmezo.sport.R.id.circular_progress_view).setOnClickListener(PlanFragmentClickListener(3 , this@PlanFragment))

    }

}
