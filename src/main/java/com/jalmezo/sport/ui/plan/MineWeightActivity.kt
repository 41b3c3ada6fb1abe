/*
 * Records body weight and body fat rate for one plan, and shows how the weight has changed.
 * initView reads the plan id from the intent, registers observers on the PlanViewModel live data
 * and wires the toolbar button and the fat rate value to ruler dialogs. Each dialog's action sends
 * a request through the view model with the current planId. initData asks the view model for the
 * plan overview. updateCompareViews fills the comparison rows from a record list and the
 * originWeight and originDate fields.
 */
package com.jalmezo.sport.ui.plan

import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.Mobi
import com.garvefen.base.ext.format
import com.garvefen.base.util.DateUtils
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.AddFatRateRequest
import com.jalmezo.sport.data.api.request.AddWeightRequest
import com.jalmezo.sport.data.api.response.WeightRecordBean
import com.jalmezo.sport.ui.vm.PlanViewModel
import app.settings.UnitHelper
import app.sport.controls.RulerDialog
import app.sport.plan.Hilt_MineWeightActivity
import app.sport.plan.LostWeightClickListener
import app.sport.plan.MineWeightObserver2
import app.sport.plan.OverviewPlanObserver
import unnamed.MineWeightObserver

@Route(path = "/plan/weight")
class MineWeightActivity : Hilt_MineWeightActivity() {

    /**
     * Stays 0 unless the intent carries an Int under "plan_id"; every request and the overview
     * load send this value.
     */
    var planId = 0

    /**
     * Baseline for the "since origin" difference in updateCompareViews; no code here assigns it.
     */
    var originWeight = 0.0

    /**
     * Read only to set the fat rate dialog's starting value; the dialog action's own fatRate
     * shadows it.
     */
    var fatRate = 0.0

    var originDate = ""

    val viewModel by viewModels<PlanViewModel>()

    override fun getLayoutId(): Int? {
        return R.layout.activity_mine_weight
    }

    override fun initData() {
        super.initData()
        // Sends whatever planId holds at this moment, so it relies on initView having already read
        // the intent.
        viewModel.overviewPlan(planId)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvToolbarRight).text = getString(R.string.record)
        findViewById<TextView>(R.id.text_lost_weight_unit).text = getUnitBodyWeight()
        findViewById<TextView>(R.id.text_current_weight_unit).text = getUnitBodyWeight()
        // The value is cast with `as Int`, so any other type under "plan_id" throws a
        // ClassCastException.
        if (intent.extras?.get("plan_id") != null) {
            planId = intent.extras?.get("plan_id") as Int
        }

        viewModel.addWeightLive.observe(this, MineWeightObserver<Any>(0, this))
        viewModel.addFatRateLive.observe(this, MineWeightObserver<Any>(1, this))
        viewModel.overviewPlanLive.observe(this, OverviewPlanObserver(this))
        viewModel.weightRecordLive.observe(this, MineWeightObserver2(this))

        findViewById<TextView>(R.id.tvToolbarRight).setOnClickListener {
            RulerDialog(RulerDialog.Builder().apply {
                title = getString(R.string.weight_record)
                unit = getUnitBodyWeight()
                tipTitle = getString(R.string.record_daily)
                tipContent = getString(R.string.historical_weight_data_detail)
                minValue = 1f
                maxValue = 250f
                // The default of 80.0 is used when there is no user or no stored weight, and it
                // goes through convertBodyWeight so the ruler starts in the unit shown next to it.
                value = (Mobi.user?.weight ?: 80.0).convertBodyWeight().toFloat()
                step = 1f
                setAction { any ->
                    val weight = any.toFloat().toString()
                    // The picked value goes through UnitHelper.toImperial before it is sent, so
                    // the request does not take the raw ruler value.
                    val weightImperial = UnitHelper.instance.toImperial(this@MineWeightActivity, weight).toFloat()
                    viewModel.addWeight(AddWeightRequest(planId, weightImperial))
                }
            }).showNow(supportFragmentManager, "javaClass")
        }

        findViewById<TextView>(R.id.text_lost_weight_num).setOnClickListener(
            LostWeightClickListener(this)
        )

        findViewById<TextView>(R.id.text_fat_rate_value).setOnClickListener {
            RulerDialog(RulerDialog.Builder().apply {
                title = getString(R.string.bfr_record)
                unit = "%"
                tipTitle = getString(R.string.keep_track_fat_rate)
                tipContent = getString(R.string.fat_rate_record_detail)
                minValue = 5f
                maxValue = 50f
                value =
                    if (fatRate == 0.0) 20f else fatRate.toFloat()  //如果没有录入过体脂率, 默认给一个值20
                step = 1f
                setAction { any ->
                    val fatRate = any.toFloat()
                    viewModel.addFatRate(AddFatRateRequest(planId, fatRate))
                }
            }).showNow(supportFragmentManager, "javaClass")
        }
    }

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.my_weight)
    }

    companion object {

        /**
         * Requires 1 <= changed < reversedList.size, because it reads both changed - 1 and
         * changed. For example, weights [70.0, 68.5] with changed 1 show the date of record 0,
         * then 68.5 - 70.0 = -1.5 before unit conversion, then 68.5 - originWeight.
         */
        fun updateCompareViews(
            activity: MineWeightActivity,
            reversedList: List<WeightRecordBean>,
            changed: Int
        ) {
            val selected = changed - 1
            val date = reversedList[selected].date
            val weightLast = reversedList[selected].weight
            val weightNext = reversedList[changed].weight
            activity.findViewById<TextView>(R.id.text_compare_pre_txt).text =
                DateUtils.utc2Local(date, "yyyy/MM/dd HH:mm")
            activity.findViewById<TextView>(R.id.text_compare_pre_value).text =
                "${(weightNext - weightLast).convertBodyWeight().format(1)}${activity.getUnitBodyWeight()}"
            activity.findViewById<TextView>(R.id.text_compare_origin_txt).text =
                DateUtils.utc2Local(activity.originDate, "yyyy/MM/dd HH:mm")
            activity.findViewById<TextView>(R.id.text_compare_origin_value).text =
                "${(weightNext - activity.originWeight).convertBodyWeight().format(1)}${activity.getUnitBodyWeight()}"
        }
    }
}
