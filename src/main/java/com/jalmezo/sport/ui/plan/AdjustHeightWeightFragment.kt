/*
 * Shows a height ruler and a weight ruler and keeps three LiveData values: height, weight and a
 * recommended weight derived from height. WeightTextObserver instances display these values. The
 * starting values come from the arguments and are pushed into the LiveData after both rulers are
 * configured. Moving the height ruler goes through setHeight, which also recomputes the
 * recommended weight. The weight ruler's value is rounded to one decimal. EditResultClickListener
 * handles both the toolbar back button and confirm, told apart by 0 and 1.
 */
package com.jalmezo.sport.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.sport.plan.Hilt_AdjustHeightWeightFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmezo.base.ext.getUnitBodyHeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.widget.RulerView
import com.jalmezo.sport.util.ArithUtil
import unnamed.EditResultClickListener
import unnamed.WeightTextObserver
import kotlin.math.roundToInt

/**
 * Height and weight picker opened by CreatePlanFragment (request 315) with "height" (cm) and
 * "weight" (kg). Confirm returns both and the recommended weight for the height with result 316.
 */
@Route(path = "/plan/adjust_height_weight")
class AdjustHeightWeightFragment : Hilt_AdjustHeightWeightFragment() {
    @JvmField
    val heightData = MutableLiveData<Int>()
    @JvmField
    val weightData = MutableLiveData<Double>()
    @JvmField
    val recommendedWeightData = MutableLiveData<Double>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.course_adjust_h_w_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = getString(R.string.course_height_weight)
        // The first argument differs per value: 0 for height, 1 for weight, 2 for recommended
        // weight.
        heightData.observe(viewLifecycleOwner, WeightTextObserver(0, this))
        weightData.observe(viewLifecycleOwner, WeightTextObserver(1, this))
        recommendedWeightData.observe(viewLifecycleOwner, WeightTextObserver(2, this))
        requireView().findViewById<TextView>(R.id.tv_selected_height_unit).text = requireContext().getUnitBodyHeight()
        requireView().findViewById<TextView>(R.id.tv_selected_weight_unit).text = requireContext().getUnitBodyWeight()
        requireView().findViewById<TextView>(R.id.tv_selected_target_weight_unit).text = requireContext().getUnitBodyWeight()

        // Either missing arguments or a missing key give 160 cm and 50.0 kg.
        val height = arguments?.getInt("height", 160) ?: 160
        val weight = arguments?.getDouble("weight", 50.0) ?: 50.0
        // Whole centimetres (a tick is smallestUnit / 10) and tenths of a kilogram.
        requireView().findViewById<RulerView>(R.id.ruler_height).run {
            configure(100f, 230f, height.toFloat(), RulerView.RulerMode.SmallScale, 10f)
            // The float value is rounded to whole centimetres, so 172.6 becomes 173.
            setOnValueChangeListener { value, _ -> setHeight(value.roundToInt()) }
        }
        requireView().findViewById<RulerView>(R.id.ruler_weight).run {
            configure(30f, 200f, weight.toFloat(), RulerView.RulerMode.SmallScale, 1f)
            // Rounds to tenths: 65.37 × 10 = 653.7 rounds to 654, which becomes 65.4.
            setOnValueChangeListener { value, _ -> weightData.value = (value * 10).roundToInt() / 10.0 }
        }
        // Set after the rulers are configured, so the observers show the starting values and the
        // recommended weight before any ruler moves.
        setHeight(height)
        weightData.value = weight

        activity?.findViewById<RelativeLayout>(R.id.toolbarBackLayout)?.setOnClickListener(EditResultClickListener(0, this))
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(EditResultClickListener(1, this))
    }

    private fun setHeight(height: Int) {
        // Only height feeds the recommended weight, so moving the weight ruler leaves it
        // unchanged.
        heightData.value = height
        recommendedWeightData.value = ArithUtil.instance.calculateIdealWeight(height)
    }
}
