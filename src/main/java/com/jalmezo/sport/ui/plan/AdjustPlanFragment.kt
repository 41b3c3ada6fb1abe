/*
 * Shows a screen for adjusting a weight-loss plan's target weight, duration in months and daily
 * consumption, each chosen on its own RulerView and prefilled from the AdjustPlanBean passed in
 * the arguments. Ruler changes go through listener classes into three MutableLiveData fields, and
 * requestPreview asks PlanViewModel for a preview built from those values. Five AdjustPlanObserver
 * instances, numbered 0 to 4, watch the preview result, the three ruler values and the edit
 * result. On confirm, a changed plan is either sent to the server through editPlan when it has a
 * plan id, or handed back to the calling activity as result extras.
 */
package com.jalmezo.sport.ui.plan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.EditPlanRequest
import com.jalmezo.sport.data.api.response.AdjustPlanBean
import com.jalmezo.sport.ui.vm.PlanViewModel
import com.jalmezo.sport.ui.widget.RulerView
import com.jalmezo.sport.util.ArithUtil
import app.sport.plan.Hilt_AdjustPlanFragment
import app.sport.plan.SaveModifiedDialog
import app.sport.plan.MonthsRulerListener
import app.sport.plan.TargetWeightRulerListener
import app.sport.plan.WeightRulerListener
import unnamed.AdjustPlanObserver
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The fragment is reached through this router path and needs "adjust_bean" in its arguments before
 * preAdjustBean is first read.
 */
@Route(path = "/plan/adjust")
/**
 * 自定义计划调整计划fragment
 *
 */
class AdjustPlanFragment : Hilt_AdjustPlanFragment() {

    /**
     * The helpers here are extension functions on the fragment, so they read its LiveData and
     * preAdjustBean directly and must only be called once the arguments are set.
     */
    companion object {


        /**
         * 是否进行了数据修改
         */
        fun AdjustPlanFragment.isDirty(): Boolean {

            // Any LiveData without a value falls back to the bean's own value, so an untouched
            // ruler counts as unchanged. Doubles are compared within 0.01 and months exactly: a
            // target of 60.004 against 60.0 is clean, while 60.02 is dirty.
            return !((((targetWeightLive.value?.first ?: preAdjustBean.targetWeight) - preAdjustBean.targetWeight).absoluteValue < 0.01) &&
                    (monthsLive.value?.first ?: preAdjustBean.month) == preAdjustBean.month &&
                    (((dailyConsumptionLive.value?.first
                        ?: preAdjustBean.dailyConsumption) - preAdjustBean.dailyConsumption).absoluteValue < 0.01))
        }

        const val INITIAL_INDEX = 0
        /**
         * 根据现有的体重和目标体重判断月数范围
         */
        fun AdjustPlanFragment.monthsRange(
            month: Int = preAdjustBean.finishMonth,
            initWeight: Double = preAdjustBean.initWeight,
            targetWeight: Double
        ): Pair<Int, Int> {
            // This is negative when the target is above the initial weight.
            val weightReduced = initWeight - targetWeight
            // The lower bound is the largest of 2, the weight to lose divided by 3 and rounded up,
            // and finishMonth + 1. For example, init 80, target 70 and finishMonth 3 give max(2,
            // 4, 4) = 4. The list is never empty, so the !! cannot fail.
            val expectedMonth = listOf(2, ceil(weightReduced / 3).toInt(), month + 1).maxOrNull()!!
            // The upper bound allows one month per unit of weight lost, so losing 10 gives a
            // maximum of 10 and a range of (4, 10).
            val maxMonth = ceil(weightReduced).toInt()
            return Pair(expectedMonth, maxMonth)
        }

        /**
         * 请求计划调整后的预览数据
         */

        fun AdjustPlanFragment.requestPreview(month_init: Int) {
            // The loading view is shown here, and nothing in this method hides it again.
            showLoading()
            // The first argument is the weight still to lose, formatted to one decimal and parsed
            // back. For example, 80 − 72.46 = 7.54 becomes 7.5. month_init is passed through as
            // given, and months and daily consumption fall back to the bean's values.
            planViewModel.adjustPreviewPlan(
                (this@requestPreview.preAdjustBean.initWeight - (targetWeightLive.value?.first
                    ?: this@requestPreview.preAdjustBean.targetWeight)).format(1).toDouble(),
                month_init,
                monthsLive.value?.first ?: preAdjustBean.month,
                dailyConsumptionLive.value?.first ?: preAdjustBean.dailyConsumption
            )
        }
    }




    /**
     * Only .first, the chosen value, is read in this file. The Boolean is set by code outside it.
     */
    val targetWeightLive = MutableLiveData<Pair<Double,Boolean>>()
    val monthsLive = MutableLiveData<Pair<Int,Boolean>>()
    val dailyConsumptionLive = MutableLiveData<Pair<Double,Boolean>>()
    //之前传过来的数据，这里获取到
    val preAdjustBean:AdjustPlanBean by lazy {
        // The cast throws if the argument is missing or has another type, and the lazy delegate
        // makes this happen on first access rather than at creation.
        arguments?.getSerializable("adjust_bean") as AdjustPlanBean
    }

    /**
     * Nothing in this file assigns this field, so it is put into the result intent as it stands.
     */
    var daysOfExercise: Int?  = null

    /**
     * The view model is scoped to this fragment, so its LiveData lives as long as the fragment
     * does.
     */
    val planViewModel by viewModels<PlanViewModel>()

    /**
     * requireView makes both loading helpers valid only while the view exists.
     */
    fun showLoading() = requireView().findViewById<View>(R.id.loading_view).visible()

    fun hideLoading() = requireView().findViewById<View>(R.id.loading_view).gone()

    /**
     * A ruler the user settled on (1 target weight, 2 months, 3 daily consumption) asks for a new
     * preview: a moved daily consumption is kept and the months worked out, otherwise the months
     * are kept and the daily consumption worked out.
     */
    fun updateSelection(ruler: Int) = requestPreview(if (ruler == 3) 2 else 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.course_adjust_plan_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and back button belong to the host activity's toolbar, so safe calls skip them
        // when the activity or view is absent.
        activity?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = "${getString(R.string.adjust_plan)}"
        // The status icons and value labels all start hidden.
        listOf(
             R.id.iv_target_weight_status,
             R.id.iv_months_status,
             R.id.iv_daily_consumption_status,
             R.id.tv_target_weight_value,
             R.id.tv_months_value,
             R.id.tv_daily_consumption_value
        ).forEach {
            requireView().findViewById<View>(it)?.gone()
        }

        // The selected-value labels show the bean's values, with the target weight converted to
        // the user's body-weight unit.
        preAdjustBean.run {

            requireView().findViewById<TextView>(R.id.tv_selected_target_weight).text =
                this.targetWeight.convertBodyWeight().format(1)
            requireView().findViewById<TextView>(R.id.tv_selected_target_weight_unit).text =
                requireContext().getUnitBodyWeight()
            requireView().findViewById<TextView>(R.id.tv_selected_months).text = this.month.toString()
            requireView().findViewById<TextView>(R.id.tv_selected_daily_consumption).text =
                this.dailyConsumption.format(0)
            // Each ruler listener gets the fragment itself, so it can update the matching
            // LiveData.
            requireView().findViewById<RulerView>(R.id.ruler_target_weight).setOnValueChangeListener(
                TargetWeightRulerListener(this@AdjustPlanFragment)
            )
            requireView().findViewById<RulerView>(R.id.ruler_months).setOnValueChangeListener(
                MonthsRulerListener(this@AdjustPlanFragment)
            )
            requireView().findViewById<RulerView>(R.id.ruler_daily_consumption)
                .setOnValueChangeListener(WeightRulerListener(this@AdjustPlanFragment))
        }


        // The index given to each observer tells it which source it watches: 0 for the preview
        // result, 1 to 3 for the rulers, 4 for the edit result.
        planViewModel.previewPlanLive.observe(
            viewLifecycleOwner,
            AdjustPlanObserver(0, this)
        )
        targetWeightLive.observe(
            viewLifecycleOwner,
            AdjustPlanObserver(1, this)
        )
        monthsLive.observe(
            viewLifecycleOwner,
            AdjustPlanObserver(2, this)
        )
        dailyConsumptionLive.observe(
            viewLifecycleOwner,
            AdjustPlanObserver(3, this)
        )


        planViewModel.editPlanLive.observe(
            viewLifecycleOwner,
            AdjustPlanObserver(4, this)
        )

        // If anything changed, dialog mode 1 asks first and its callback finishes the activity.
        // Otherwise this behaves as a normal back press.
        activity?.findViewById<RelativeLayout>(R.id.toolbarBackLayout)?.setOnClickListener {
            if (this@AdjustPlanFragment.isDirty()) {
                SaveModifiedDialog(1){
                    activity?.finish()
                }.showNow(parentFragmentManager,"javaClass")
            } else activity?.onBackPressed()
        }

        // With no changes, confirm behaves like back.
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (this@AdjustPlanFragment.isDirty()) {
                SaveModifiedDialog(0){
                    val planId = preAdjustBean.plan_id
                    // Without a plan id, no request is sent and the values go back to the caller
                    // under result code 317. Unlike the editPlan branch there is no fallback, so
                    // an untouched ruler puts a null extra.
                    if (planId == null) {
                        val intent = Intent().apply {
                            putExtra(
                                "target_weight",
                                targetWeightLive.value?.first
                            )
                            putExtra(
                                "month",
                                monthsLive.value?.first
                            )
                            putExtra(
                                "daily_consumption",
                                dailyConsumptionLive.value?.first
                            )
                            putExtra(
                                "days_of_exercise",
                                daysOfExercise
                            )
                        }
                        activity?.setResult(317, intent)
                        activity?.finish()
                        // Returning from the dialog callback here stops editPlan from running for
                        // a plan with no id.
                        return@SaveModifiedDialog
                    }

                    // The target weight is rounded to one decimal like the preview, and each field
                    // falls back to the bean's value.
                    planViewModel.editPlan(
                        EditPlanRequest(
                            plan_id = planId,
                            target_weight = (targetWeightLive.value?.first ?: preAdjustBean.targetWeight)
                                .format(1).toDouble(),
                            month = monthsLive.value?.first
                                ?: preAdjustBean.month,
                            calorie_per_day = dailyConsumptionLive.value?.first
                                ?: preAdjustBean.dailyConsumption
                        )
                    )
                }.showNow(parentFragmentManager,"javaClass")
            } else activity?.onBackPressed()
        }


        ArithUtil.instance.apply {

            with(preAdjustBean){

                // BMI uses height and current weight, while the ideal weight depends on height
                // alone.
                val (bmi, idealWeight) = Pair(
                    calculateBmi(this.height, this.currentWeight),
                    calculateIdealWeight(this.height)
                )

                requireView().findViewById<TextView>(R.id.tv_bmi).text = bmi.format(1)
                requireView().findViewById<TextView>(R.id.tv_bmi_des).text = getBmiLabelRes(bmi)
                    .let {
                        getString(it)
                    }

                // The target ruler runs from the floored ideal weight to two units under the
                // floored initial weight and starts at the bean's target. For example, ideal 58.7
                // and init 80 give a range of 58 to 78.
                requireView().findViewById<RulerView>(R.id.ruler_target_weight)
                    .configure(
                        floor(idealWeight).toFloat(),
                        floor(preAdjustBean.initWeight - 2).toFloat(),
                        preAdjustBean.targetWeight.toFloat(),
                        RulerView.RulerMode.SmallScale, null
                    )




                // The recommended target is shown in the user's unit, like the selected target.
                requireView().findViewById<TextView>(R.id.tv_recommended_target_weight).text =
                    getString(
                        R.string.course_recommended_target_weight,
                         idealWeight.convertBodyWeight().format(1),
                         requireContext().getUnitBodyWeight()
                    )


                // monthsRange uses its defaults here, the bean's finishMonth and initWeight,
                // together with the bean's target weight.
                monthsRange(targetWeight = preAdjustBean.targetWeight).run {
                        requireView().findViewById<RulerView>(R.id.ruler_months)
                            .configure(
                                first.toFloat(),
                                second.toFloat(),
                                preAdjustBean.month.toFloat(),
                                RulerView.RulerMode.NoSmallScale, null
                            )
                    }


                // The daily consumption ruler has a fixed range of 500 to 1500 and starts at the
                // bean's value.
                requireView().findViewById<RulerView>(R.id.ruler_daily_consumption)
                    .configure(
                        500.0f,
                        1500.0f,
                        preAdjustBean.dailyConsumption.toFloat(),
                        RulerView.RulerMode.SmallScale, null
                    )
            }


        }


    }


}
