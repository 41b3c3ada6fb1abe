/*
 * Sets up the plan-creation screen: three LiveData fields hold current weight, a (height, weight)
 * pair and the target weight, and each of them and the two PlanViewModel streams is handed to a
 * CreatePlanObserver with its own index and this fragment. Clicks go to CreatePlanClickListener
 * instances, indexed the same way. When the view is created, the fields are seeded from stored
 * preferences. Values chosen on other screens come back through onActivityResult under request
 * code 315, the code navigateToAdjustHeightWeight sends.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.format
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.vm.PlanViewModel
import app.sport.plan.Hilt_CreatePlanFragment
import app.sport.plan.HistoryLinkClickListener
import kotlinx.android.synthetic.main.course_create_plan_fragment2.*
import unnamed.CreatePlanClickListener
import unnamed.CreatePlanObserver

@Route(path = "/plan/create")
class CreatePlanFragment : Hilt_CreatePlanFragment() {
    val currentWeight = MutableLiveData<Double>()
    @JvmField
    val heightWeight = MutableLiveData<Pair<Int?, Double>>()
    @JvmField
    val targetWeight = MutableLiveData<Double>()
    val planViewModel: PlanViewModel by viewModels()
    @JvmField
    var hasLoaded = false
    @JvmField
    var daysOfExercise = 0
    @JvmField
    var defaultExerciseDays = 0
    @JvmField
    var planMonths: Int? = null
    /**
     * Starts as a random whole number from 200 to 300 inclusive, and is replaced only when a 317
     * result carries "daily_consumption".
     */
    @JvmField
    var dailyConsumption = (200..300).random().toDouble()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.course_create_plan_fragment2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // Result 316 brings a new height, weight and recommended weight. Result 317 brings the
            // month count, target weight, daily consumption and exercise days.
            if (requestCode == 315) {
                if (resultCode == 316) {
                    // 身高体重
                    heightWeight.postValue(
                        Pair(
                            it.getIntExtra("height", 160),
                            it.getDoubleExtra("weight", 50.0)
                        )
                    )
                    targetWeight.postValue(
                        it.getDoubleExtra(
                            "recommendedWeight",
                            50.0
                        )
                    )

                } else if (resultCode == 317) {
                    // 月份
                    targetWeight.postValue(it.getDoubleExtra("target_weight", targetWeight.value!!))
                    planMonths = it.getIntExtra("month", planMonths!!)

                    dailyConsumption = it.getDoubleExtra("daily_consumption", dailyConsumption)
                    tv_total_plan_time.text = planMonths.toString()
                    tv_daily_consumption.text = dailyConsumption.toInt().toString()
                    // The exercise-day count only updates the label; daysOfExercise is left
                    // unchanged here.
                    tv_days_of_exercise.text =
                        it.getIntExtra("days_of_exercise", defaultExerciseDays).toString()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = getString(R.string.create_plan)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are attached again on the next onViewCreated.
        currentWeight.observe(viewLifecycleOwner, CreatePlanObserver(0,this))

        heightWeight.observe(viewLifecycleOwner, CreatePlanObserver(1,this))

        targetWeight.observe(viewLifecycleOwner, CreatePlanObserver(2,this))


        planViewModel.previewPlanLive.observe(viewLifecycleOwner, CreatePlanObserver(3,this))

        planViewModel.createPlanLive.observe(viewLifecycleOwner, CreatePlanObserver(4,this))

        activity?.findViewById<RelativeLayout>(R.id.toolbarBackLayout)?.setOnClickListener(CreatePlanClickListener(0,this))

        tv_bmi_title.setOnClickListener(CreatePlanClickListener(1,this))

        rv_weight_loss_goal.setOnClickListener(CreatePlanClickListener(2,this))

        lv_current_weight.setOnClickListener(CreatePlanClickListener(3,this))

        rv_target_weight.setOnClickListener(CreatePlanClickListener(4,this))

        rv_thin_current_weight.setOnClickListener(CreatePlanClickListener(5,this))
        tv_historical_plan.setOnClickListener(HistoryLinkClickListener.instance)
        tv_adjust_plan.setOnClickListener(CreatePlanClickListener(6,this))
        tv_create_plan.setOnClickListener(CreatePlanClickListener(7,this))
        // postValue delivers on the main thread after this method returns, so the observers
        // registered above receive these seeded values.
        heightWeight.postValue(Pair(getPreference().height, getPreference().weight.toDouble()))
        // Recommended target weight: BMI 21.9 at the stored height (cm)
        getPreference().height?.let {
            // For a stored height of 170 cm this is 1.7 × 1.7 × 21.9 = 63.291, which goes through
            // format(1) and is parsed back to a Double; a null height posts 0.0 instead.
            targetWeight.postValue(
                (it / 100.0 * (it / 100.0) * 21.9).format(1).toDouble()
            )
        } ?: targetWeight.postValue(0.0)
    }

    companion object {

        @JvmStatic
        fun CreatePlanFragment.navigateToAdjustHeightWeight() {
            ARouter.getInstance().build("/base/deep_link").withString(
                "open_fragment",
                "/plan/adjust_height_weight"
            )
                .withInt("height", heightWeight.value?.first ?: 160)
                .withDouble("weight", heightWeight.value?.second ?: 50.0)
                .navigation(requireActivity(), 315)
        }
    }
}
