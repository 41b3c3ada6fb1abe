/*
 * Turns a plan result into updates on the plan fragment's screen. On SUCCESS it first picks a
 * success or failure dialog from fragment.popType and the current versus target weight. It then
 * maps plan_type to a PlanType and uses it to fill the title and icon, then shows either a simple
 * weight and BMI panel or a weight range with a progress bar. The bar is set by posting a
 * ProgressRunnable, either directly or animated, as fragment.showProgressDirectly chooses. ERROR
 * shows a toast, and any other status is ignored.
 */
package app.sport.plan

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.base.util.DateUtils
import com.garvefen.mobi.sportstatemachine.get1Digits
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.CreatePlanResponse
import com.jalmezo.sport.ui.plan.PlanFragment
import com.jalmezo.sport.ui.widget.LinearProgressView
import com.jalmezo.sport.util.ArithUtil

class CreatePlanObserver<T>(val fragment: PlanFragment) : Observer<T> {
    override fun onChanged(plan: T) {
        // The cast checks only Resource itself; the type argument is unchecked, so a wrong payload
        // fails later, when data is used as CreatePlanResponse.
        val it = plan as Resource<CreatePlanResponse>
        when (it.status) {
            Status.SUCCESS -> {
                // A SUCCESS result must carry data, or this throws NullPointerException.
                val data = it.data!!

                // Only popType 1 and 2 show a dialog; any other value skips straight to the view
                // updates below.
                when (fragment.popType) {
                    // Reaching the target exactly counts as success, and a null current_weight
                    // throws here.
                    1 -> {
                        //oneTaskPeriod
                        if (data.current_weight!! <= data.target_weight) {
                            fragment.showSuccessfullyTaskDialog(
                                data.plan_type,
                                DateUtils.utc2LocalRange(data.start_date, data.end_date)
                            )
                        } else {
                            fragment.showFailedTaskDialog(
                                ArithUtil.instance.getPlanIconRes(
                                    ArithUtil.instance.getPlanTypeByIndex(data.plan_type), true
                                )
                            )
                        }
                    }
                    // Same boundary as branch 1: only a weight strictly above target fails the
                    // cycle.
                    2 -> {
                        //finish cycle
                        if (data.current_weight!! > data.target_weight) {
                            fragment.showFailedCycleDialog(data.plan_type)
                        } else {
                            fragment.showSuccessfullyCycleDialog(data.plan_type)
                        }
                    }
                }

                // Values 0 to 4 map in order; any other plan_type, negative ones included, falls
                // back to OBESITY like 4. Inside let, it is this PlanType, not the Resource.
                when (data.plan_type) {
                    0 -> ArithUtil.PlanType.THIN
                    1 -> ArithUtil.PlanType.NORMAL
                    2 -> ArithUtil.PlanType.OVERWEIGHT
                    3 -> ArithUtil.PlanType.FAT
                    4 -> ArithUtil.PlanType.OBESITY
                    else -> ArithUtil.PlanType.OBESITY
                }.let {
                    fragment.view?.findViewById<TextView>(R.id.tv_plan_title)?.apply {
                        text =
                            fragment.getString(it.value)
                    }
                    // Unlike the view?. calls around it, requireView throws IllegalStateException
                    // if the fragment has no view.
                    fragment.requireView().findViewById<ImageView>(R.id.iv_plan_icon)
                        .loadImageUrl(R.drawable.ic_have_plan_clock)
                    //瘦人,偏瘦 不显示曲线图,显示简易页面
                    if (it == ArithUtil.PlanType.THIN || it == ArithUtil.PlanType.NORMAL) {
                        fragment.view?.findViewById<ConstraintLayout>(R.id.cl_weight)?.gone()
                        fragment.requireView().findViewById<LinearLayout>(R.id.linear_not_lost)
                            .visible()
                        fragment.view?.findViewById<TextView>(R.id.tv_current_weight_lost)
                            ?.apply {
                                text = getPreference().weight.convertBodyWeight().format(1)
                            }
                        fragment.view
                            ?.findViewById<TextView>(R.id.tv_current_weight_lost_unit)?.apply {
                                text = fragment.requireContext().getUnitBodyWeight()
                            }
                        fragment.view?.findViewById<TextView>(R.id.tv_bmi_lost)?.apply {
                            // Worked example: weight 70 and height 175 give 70 / (1.75 × 1.75) ≈
                            // 22.86, before get1Digits and format(1).
                            val userHeight = getPreference().height
                            val userWeight = getPreference().weight.toDouble()
                            // height is stored in centimetres
                            val heightMeters = userHeight / 100.0
                            text = (userWeight / (heightMeters * heightMeters)).get1Digits().format(1)
                        }
                    } else {
                        fragment.view?.findViewById<ConstraintLayout>(R.id.cl_weight)
                            ?.visible()
                        fragment.requireView().findViewById<LinearLayout>(R.id.linear_not_lost)
                            .gone()
                        fragment.view?.findViewById<TextView>(R.id.tv_initial_weight)?.apply {
                            // Both weights pass through convertBodyWeight, are shown with one
                            // decimal and get the same unit label.
                            text = data.init_weight.convertBodyWeight()
                                .format(1) + " " + fragment.requireContext().getUnitBodyWeight()
                        }
                        fragment.view?.findViewById<TextView>(R.id.tv_target_weight)?.apply {
                            text = data.target_weight.convertBodyWeight()
                                .format(1) + " " + fragment.requireContext().getUnitBodyWeight()
                        }

                        // Share of the planned loss achieved: init 80, target 70, current 75 gives
                        // (80 − 75) / (80 − 70) = 0.5. It is not clamped, so a gain past init is
                        // negative and going below target exceeds 1.
                        val progress =
                            (data.init_weight - (data.current_weight!!)) / (data.init_weight - data.target_weight)
                        // Posting runs the update later on the bar's UI thread. Mode 0 sets the
                        // value at once; mode 1 animates only when the value is higher than the
                        // bar's current progress.
                        if (fragment.showProgressDirectly) {
                            fragment.view
                                ?.findViewById<LinearProgressView>(R.id.linear_progress_view)
                                ?.apply { this.post(ProgressRunnable(0, progress, this@CreatePlanObserver)) }
                        } else {
                            fragment.view
                                ?.findViewById<LinearProgressView>(R.id.linear_progress_view)?.apply {
                                    this.post(ProgressRunnable(1, progress, this@CreatePlanObserver))
                                }
                        }
                    }
                }
            }
            // Status values other than SUCCESS and ERROR fall to the empty else branch and change
            // nothing.
            Status.ERROR -> {
                toast(it.message)
            }
            else -> {}
        }
    }
}
