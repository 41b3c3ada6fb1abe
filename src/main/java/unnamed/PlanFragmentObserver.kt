/*
 * Updates a PlanFragment's screen from network results, and the constructor's kind picks which
 * payload onChanged expects: 0 for the daily plan, 1 for plan info, with any other kind ignored.
 * For kind 0, a success stops the pull-to-refresh spinner, calls the view model's planInfo(), and
 * then switches between a no-plan layout and a progress-ring layout depending on the daily calorie
 * target. The fragment's planId and planChanged fields carry state from one call to the next and
 * decide whether the ring is rebuilt or only has its current value moved. Errors show the resource
 * message as a toast, and loading states do nothing.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvefen.base.Mobi
import com.garvefen.base.ext.format
import com.garvefen.base.ext.getPreferences
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.mobi.sportstatemachine.get1Digits
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.PlanDailyResponse
import com.jalmezo.sport.data.api.response.PlanInfoResponse
import com.jalmezo.sport.ui.plan.PlanFragment
import com.jalmezo.sport.ui.widget.CircularProgressView
import com.jalmezo.sport.ui.widget.discussionavatarview.DiscussionAvatarView

/**
 * host is cast to PlanFragment at each use, so passing any other object throws ClassCastException
 * on the first emission that reaches a cast.
 */
class PlanFragmentObserver<T>(private val kind: Int, private val host: Any) : Observer<T> {
    /**
     * The cast to Resource<...> only checks Resource, because the type argument is erased, so
     * pairing a kind with the wrong payload fails later when the data's fields are read.
     */
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                value as Resource<PlanDailyResponse?>
                when (value.status) {
                    // The spinner is reset and planInfo() is called before data is checked, so
                    // both happen even when data is null.
                    Status.SUCCESS -> {
                        (host as PlanFragment).requireView()
                            .findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                        (host as PlanFragment).viewModel.planInfo()
                        // With null data, every view below keeps its previous state.
                        value.data?.apply {
                            (host as PlanFragment).popType = pop_type
                            // A target of zero means there is no plan. toInt() truncates, so a
                            // target of 0.6 also counts as no plan. Clearing planId and
                            // setting planChanged in this branch makes the next real plan rebuild
                            // the progress ring fully.
                            if (target_calorie.toInt() == 0) {
                                // findViewById may return null here, and the safe call skips any
                                // missing view instead of throwing.
                                arrayOf<View?>(
                                    (host as PlanFragment).requireView().findViewById(R.id.cl_weight),
                                    (host as PlanFragment).requireView().findViewById(R.id.circular_progress_view),
                                    (host as PlanFragment).requireView().findViewById(R.id.linear_not_lost),
                                    (host as PlanFragment).requireView().findViewById<ImageView>(R.id.image_arrow_right)
                                ).forEach { it?.gone() }
                                // Besides showing cl_no_plan, the branch fills the weight fields
                                // from stored preferences and computes BMI as weight / (height /
                                // 100)^2, which treats height as centimetres: 70 and 175 give 70 /
                                // 3.0625 ≈ 22.86 before get1Digits and one-decimal formatting.
                                arrayOf<ConstraintLayout?>(
                                    (host as PlanFragment).requireView().findViewById(R.id.cl_no_plan)
                                ).forEach { it?.visible() }

                                (host as PlanFragment).requireView().findViewById<TextView>(R.id.tv_plan_title).isEnabled =
                                    false
                                (host as PlanFragment).requireView()
                                    .findViewById<TextView>(R.id.tv_plan_title)?.text = (host as PlanFragment).getString(R.string.unplanned)
                                (host as PlanFragment).requireView().findViewById<ImageView>(R.id.iv_plan_icon)
                                    .loadImageUrl(R.drawable.ic_no_plan_clock)

                                (host as PlanFragment).requireView()
                                    .findViewById<TextView>(R.id.tv_current_weight)?.text = getPreference().weight().convertBodyWeight().format(1)
                                (host as PlanFragment).requireView()
                                    .findViewById<TextView>(R.id.tv_current_weight_unit)?.text = (host as PlanFragment).requireContext().getUnitBodyWeight()
                                (host as PlanFragment).requireView()
                                    .findViewById<TextView>(R.id.tv_consumption_today)?.text = calorie.format(1)
                                (host as PlanFragment).requireView()
                                    .findViewById<TextView>(R.id.tv_bmi)?.text = (getPreference().weight().toDouble() / ((getPreference().height().toDouble() / 100.0) * (getPreference().height().toDouble() / 100.0))).get1Digits().format(1)

                                (host as PlanFragment).planId = null
                                (host as PlanFragment).planChanged = true
                            } else {
                                // cl_weight and linear_not_lost, which the no-plan branch hid, are
                                // not made visible again here.
                                arrayOf<View?>(
                                    (host as PlanFragment).requireView().findViewById(R.id.circular_progress_view),
                                    (host as PlanFragment).requireView().findViewById<ImageView>(R.id.image_arrow_right)
                                ).forEach { it?.visible() }
                                arrayOf<ConstraintLayout?>(
                                    (host as PlanFragment).requireView().findViewById(R.id.cl_no_plan)
                                ).forEach { it?.gone() }

                                // With planId null, either on first load or after the no-plan
                                // branch, planChanged keeps whatever value it already had.
                                if ((host as PlanFragment).planId!=null) {
                                    // Example: a stored planId of 12 and a plan_id of 12 make
                                    // planChanged false, so the ring only gets updateValue; a
                                    // plan_id of 15 makes it true.
                                    val planId: Int = (host as PlanFragment).planId!!.toInt()
                                    (host as PlanFragment).planChanged = plan_id!=planId
                                }
                                (host as PlanFragment).planId = plan_id

                                (host as PlanFragment).requireView().findViewById<TextView>(R.id.tv_plan_title).isEnabled = true
                                // The plan id is written to preferences as a string only when the
                                // plan changed.
                                if ((host as PlanFragment).planChanged) getPreferences().setPlanId(plan_id.toString())
                                // A target_calorie of 1800.7 and a calorie of 650.4 build the ring
                                // with a maximum of 1800, a value of 650 and the target_kcal label
                                // showing 1800. updateValue changes only the current value and
                                // keeps the target set earlier.
                                if ((host as PlanFragment).planChanged) {
                                    (host as PlanFragment).requireView().findViewById<CircularProgressView>(R.id.circular_progress_view)?.setProgressData(
                                        (host as PlanFragment).getString(R.string.calorie),
                                        (host as PlanFragment).getString(R.string.target_kcal, target_calorie.toInt()),
                                        target_calorie.toInt(),
                                        calorie.toInt(),
                                        CircularProgressView.ProgressType.NORMAL
                                    )
                                } else {
                                    (host as PlanFragment).requireView().findViewById<CircularProgressView>(R.id.circular_progress_view)?.updateValue(calorie.toInt())
                                }
                                (host as PlanFragment).viewModel.overviewPlan(plan_id)
                                // The flag is cleared only when a plan with a non-zero target
                                // arrives.
                                Mobi.needGoCreatePlanFragment = false
                            }
                        }
                    }

                    Status.LOADING -> {}
                    // The LOADING case is listed so that the when covers every Status value.
                    Status.ERROR -> toast(value.message)
                }
            }

            // A successful plan-info result fills the avatar view from image_list and the tip text
            // from num, and null data leaves both unchanged.
            1 -> {
                value as Resource<PlanInfoResponse?>
                when (value.status) {
                    Status.SUCCESS -> {
                        value.data?.apply {
                            (host as PlanFragment).requireView()
                                .findViewById<DiscussionAvatarView>(R.id.avatarView)
                                .setData(this.image_list)
                            (host as PlanFragment).requireView()
                                .findViewById<TextView>(R.id.text_use_create_plan_num_tip)
                                .text = (host as PlanFragment).getString(R.string.users_custom_plans, this.num)
                        }
                    }

                    Status.LOADING -> {}
                    Status.ERROR -> toast(value.message)
                }
            }
        }
    }
}
