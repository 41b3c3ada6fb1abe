/*
 * Displays one plan. At startup it asks the view model for the plan overview, the step details and
 * the current month's sport days, and it sends each LiveData stream to its own observer object.
 * The plan id and the history flag are read lazily from the launching intent. A history plan
 * disables the weight row and hides the toolbar's more button. Fields stay public and mutable so
 * those listeners and observers can read and change the popup, the adjust state, the calendar year
 * and month, and the icons.
 */
package com.jalmezo.sport.ui.plan

import android.content.Intent
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.activity.viewModels
import app.sport.plan.Hilt_PlanDetailActivity
import app.sport.plan.PlanCreateObserver
import app.sport.plan.PlanDetailCloseListener
import app.sport.plan.PlanDetailObserver
import app.sport.plan.PlanMorePopupClickListener
import app.sport.plan.PlanStepAdapter
import app.sport.plan.StepDetailObserver
import app.sport.plan.WeightNavClickListener
import k.a.a.a.user.CalendarDialogHelper
import k.a.a.a.user.SportDayAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.visible
import com.garvefen.base.util.DateUtils
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.customview.WheelView
import com.jalmezo.sport.data.api.request.PlanDetailRequest
import com.jalmezo.sport.data.api.response.AdjustPlanBean
import com.jalmezo.sport.ui.vm.PlanViewModel
import kotlinx.android.synthetic.main.activity_plan_layout.*
import unnamed.PlanResultObserver

@Route(path = "/plan/detail")
class PlanDetailActivity : Hilt_PlanDetailActivity() {

    val viewModel: PlanViewModel by viewModels()
    lateinit var adapter: PlanStepAdapter
    /**
     * A missing extra gives DEFAULT_ID, 0, which the abandon actions treat as no plan and skip.
     */
    val mPlanId by lazy { intent.getIntExtra("plan_id", DEFAULT_ID) }
    val mIsHistory by lazy { intent.getBooleanExtra("type_history", false) }//历史计划
    @JvmField
    var popupWindow: PopupWindow? = null
    var isAdjusting = false//是否正在修改课程安排
    var isCycleSuccess = false//是否是正常完成一次训练
    @JvmField
    var adjustPlan: AdjustPlanBean? = null
    lateinit var calendarHelper: SportDayAdapter
    var year = DateUtils.getCurrentYear()
    var month = DateUtils.getCurrentMonth()
    /**
     * startYear and endYear bound the list the year wheel offers, while year and month hold the
     * picker's current choice.
     */
    var startYear = DateUtils.getCurrentYear()
    var endYear = DateUtils.getCurrentYear()
    val mUserId by lazy { getPreference().getUserId() }
    @JvmField
    var normalIcon = R.drawable.couse_plan_ic_normal
    var failIcon = R.drawable.couse_plan_ic_normal_fail

    override fun getLayoutId(): Int? = R.layout.activity_plan_layout

    override fun initData() {
        super.initData()
        viewModel.overviewPlan(mPlanId)
        viewModel.planDetail(PlanDetailRequest(mPlanId))
        // The !! throws a NullPointerException if no user id is stored.
        viewModel.getSportOfMouth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), mUserId!!)
    }

    override fun initView() {
        super.initView()
        cl_weight.isEnabled = !mIsHistory

        // One observer class serves three streams, told apart by its first argument.
        viewModel.addCalorieLive.observe(this, PlanResultObserver(0, this))
        viewModel.overviewPlanLive.observe(this, PlanCreateObserver(this))
        viewModel.planDetailLive.observe(this, PlanDetailObserver(this))
        viewModel.planStepDetailLive.observe(this, StepDetailObserver(this))
        viewModel.abandonPlanLive.observe(this, PlanResultObserver(1, this))
        viewModel.sportOfMonthLive.observe(this, PlanResultObserver(2, this))

        cl_weight.setOnClickListener(WeightNavClickListener(this))
        tv_y_m.setOnClickListener {
            val calendarDialog = CalendarDialogHelper(this, false, {
                // Uses year and month as last set by the wheel listeners. The label is not
                // zero-padded, so March shows as 3.
                viewModel.getSportOfMouth(year, month, mUserId!!)
                tv_y_m.text = "$year-$month"
            }, 0)
            calendarDialog.findView<WheelView>(R.id.wheel_view_year).let {
                it.setList(viewModel.getYears(startYear, endYear))
                it.setSelectedPosition(year)
                it.setWheelSelectedListener {
                    // Selected positions sit two ahead of list indices, so position 2 picks the
                    // first year in the list.
                    year = viewModel.getYears(startYear, endYear)[it - 2].toInt()
                }
            }
            calendarDialog.findView<WheelView>(R.id.wheel_view_mouth).let {
                it.setList(viewModel.getMonths())
                it.setSelectedPosition(month - 1)
                it.setWheelSelectedListener {
                    month = viewModel.getMonths()[it - 2].toInt()
                }
            }
            calendarDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // All three startup requests run again only when a result intent is present and both
            // codes match.
            if (requestCode == 318 && resultCode == 317) {
                initData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The daily plan is requested again on every resume.
        viewModel.planDaily()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are reattached on each start, and the more button keeps its listener even
        // while hidden.
        findViewById<RelativeLayout>(R.id.toolbarBackLayout).setOnClickListener(PlanDetailCloseListener(this))
        val ivToolbarRight = findViewById<ImageView>(R.id.ivToolbarRight)
        ivToolbarRight.loadImageUrl(R.drawable.course_more)
        if (mIsHistory) ivToolbarRight.gone() else ivToolbarRight.visible()
        ivToolbarRight.setOnClickListener(PlanMorePopupClickListener(this, ivToolbarRight))
    }

    fun openHistory() {
        // The history screen opens through the shared deep-link route, which gets its target path
        // as an extra.
        ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/plan/history").navigation()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
