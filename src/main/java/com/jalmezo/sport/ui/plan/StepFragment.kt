/*
 * Shows one step of a training plan as its own screen, using the step detail and step position
 * passed in the fragment arguments. On view creation it styles the header from the position and
 * the step's state, builds two empty adapters and observes PlanViewModel's step-detail LiveData
 * before asking the view model for that step's weeks. When a successful response arrives, the
 * observer picks the current and selected week, numbers the displayable weeks, fills the week list
 * and passes the chosen week to bindWeekDetail. bindWeekDetail also runs when a week is clicked,
 * filling the day list and the week summary texts.
 */
package com.jalmezo.sport.ui.plan

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.toast
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.PlanStepDetailRequest
import com.jalmezo.sport.data.api.response.PlanDetailResponse
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse
import com.jalmezo.sport.ui.vm.PlanViewModel
import app.sport.plan.Hilt_StepFragment
import app.sport.plan.PlanWeekAdapter
import app.sport.plan.StepFragmentBackClickListener
import app.sport.plan.WeekDayAdapter

@Route(path = "/plan/stepDetail")
class StepFragment : Hilt_StepFragment() {

    /**
     * Read lazily from the "step_detail" argument; if the arguments are missing, the non-null cast
     * throws on first access.
     */
    private val stepDetailBean: PlanDetailResponse.StepDetail by lazy {
        arguments?.getSerializable("step_detail") as PlanDetailResponse.StepDetail
    }

    /**
     * getInt gives 0 when the key is absent; a null arguments bundle makes the cast to Int throw.
     */
    private val stepPosition: Int by lazy {
        arguments?.getInt("step_position") as Int
    }

    /**
     * Scoped to this fragment, so each step screen gets its own view model instance.
     */
    private val viewModel: PlanViewModel by viewModels()

    /**
     * Both adapters are created in onViewCreated and read later by the observer and by
     * bindWeekDetail.
     */
    var weekAdapter: PlanWeekAdapter? = null
    var dayAdapter: WeekDayAdapter? = null

    /**
     * Used only to work out realIndex numbering; the week adapter is given the full week list.
     */
    var filteredWeeks: MutableList<PlanStepDetailResponse.WeekDetail> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.item_plan_step_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.run {
            findViewById<View>(R.id.toolbar)?.visibility = View.VISIBLE
        }

        // The inflated layout carries controls this screen does not use, so the week detail block
        // is shown while the more icon and add-consume row are hidden and the step row background
        // is removed.
        requireView().findViewById<LinearLayout>(R.id.linear_week_detail).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.image_more).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.constraint_add_consume).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.linear_step).background = null

        // State 1 or 2 tints the icon and name black and state 0 tints them black_03; any other
        // state leaves both untouched, so the step icon is never set.
        fun setColor(state: Int, image: Drawable?) {
            when (state) {
                1 -> {
                    val color = ContextCompat.getColor(requireContext(), R.color.black)
                    image?.setTint(color)
                    requireView().findViewById<ImageView>(R.id.image_step_level).setImageDrawable(image)
                    requireView().findViewById<TextView>(R.id.text_step_name).setTextColor(color)
                }

                2 -> {
                    val color = ContextCompat.getColor(requireContext(), R.color.black)
                    image?.setTint(color)
                    requireView().findViewById<ImageView>(R.id.image_step_level).setImageDrawable(image)
                    requireView().findViewById<TextView>(R.id.text_step_name).setTextColor(color)
                }

                0 -> {
                    val color = ContextCompat.getColor(requireContext(), R.color.black_03)
                    image?.setTint(color)
                    requireView().findViewById<ImageView>(R.id.image_step_level).setImageDrawable(image)
                    requireView().findViewById<TextView>(R.id.text_step_name).setTextColor(color)
                }
            }
        }

        // Positions 0 to 3 choose the icon and the title used for both the step name and the
        // toolbar; any other position leaves the layout defaults.
        when (stepPosition) {
            0 -> {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_plan_step_first)
                setColor(getStepDetail().state, drawable)
                requireView().findViewById<TextView>(R.id.text_step_name)
                    .setText(R.string.plan_step_first_title)
                getView()?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = getString(R.string.plan_step_first_title)
            }

            1 -> {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_plan_step_second)
                setColor(getStepDetail().state, drawable)
                requireView().findViewById<TextView>(R.id.text_step_name)
                    .setText(R.string.plan_step_second_title)
                getView()?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = getString(R.string.plan_step_second_title)
            }

            2 -> {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_plan_step_three)
                setColor(getStepDetail().state, drawable)
                requireView().findViewById<TextView>(R.id.text_step_name)
                    .setText(R.string.plan_step_third_title)
                getView()?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = getString(R.string.plan_step_third_title)
            }

            3 -> {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_plan_step_four)
                setColor(getStepDetail().state, drawable)
                requireView().findViewById<TextView>(R.id.text_step_name)
                    .setText(R.string.plan_step_four_title)
                getView()?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = getString(R.string.plan_step_four_title)
            }
        }

        val progress = requireView().findViewById<TextView>(R.id.text_step_progress)
        // The label maps state 0 to completed in white, 1 to ongoing in green and 2 to upcoming in
        // grey; other values leave the text as inflated.
        when (getStepDetail().state) {
            0 -> {
                val color = ContextCompat.getColor(progress.context, R.color.white)
                progress.text = progress.resources.getText(R.string.plan_step_completed)
                progress.setTextColor(color)
            }

            1 -> {
                progress.text = progress.resources.getText(R.string.plan_step_ongoing)
                progress.setTextColor(
                    ContextCompat.getColor(
                        progress.context,
                        R.color.green_3FB891
                    )
                )
            }

            2 -> {
                progress.text = progress.resources.getText(R.string.plan_step_upcoming)
                progress.setTextColor(
                    ContextCompat.getColor(
                        progress.context,
                        R.color.black_03
                    )
                )
            }
        }


        val content = requireView().findViewById<TextView>(R.id.text_step_content)

        content.text = getString(
            R.string.week_days_per_week, getStepDetail().week, getStepDetail().days_per_week
        )
        // The 7 is only an initial capacity, so the day list starts empty until a week is bound.
        dayAdapter = WeekDayAdapter(ArrayList(7))
        weekAdapter = PlanWeekAdapter(ArrayList())
        val dayRecycler = requireView().findViewById<RecyclerView>(R.id.recycler_week_day)
        dayRecycler.adapter = dayAdapter
        val weekRecycler = requireView().findViewById<RecyclerView>(R.id.recycler_step_week)
        weekRecycler.adapter = weekAdapter

        // Tied to viewLifecycleOwner so the observer is dropped with the view; a null value makes
        // the !! throw.
        viewModel.planStepDetailLive.observe(viewLifecycleOwner) {
            when (it!!.status) {
                Status.SUCCESS -> {
                    it.data?.run {
                        // A failed or empty response leaves both lists as they were.
                        if (success && week_details.size > 0) {

                            filteredWeeks.clear()
                            // Defaults to the last week, which stays chosen when no week is
                            // followed by an upcoming one.
                            var thisWeekPosition = week_details.size - 1

                            // 判断是否是进行中的步骤，进行中才标记本周
                            if (getStepDetail().state == 1) {
                                // Picks the last week before the first upcoming week; for week
                                // states [0, 1, 1, 2] it stops at position 2, because week 3 has
                                // state 2.
                                for (position in week_details.indices) {
                                    if ((position + 1) < week_details.size && week_details[position + 1].state == 2) {
                                        thisWeekPosition = position
                                        break
                                    }
                                }

                                week_details[thisWeekPosition].isThisWeek = true
                            }

                            // The chosen week is selected whether or not the step is ongoing.
                            week_details[thisWeekPosition].isSelected = true

                            // 筛选可以显示的week
                            for (position in week_details.indices) {
                                if (week_details[position].isThisWeek ||
                                    week_details[position].state == 0 ||
                                    week_details[position].state == 2
                                ) {
                                    filteredWeeks.add(week_details[position])
                                }
                            }

                            // 按筛选后的位置设置序号
                            for (index in week_details.indices) {
                                for (j in filteredWeeks.indices) {
                                    if (filteredWeeks[j] === week_details[index]) {
                                        week_details[index].realIndex = j + 1
                                    }
                                }
                            }

                            // The adapter's list is replaced in place and redrawn fully.
                            weekAdapter?.data?.clear()
                            weekAdapter?.data?.addAll(week_details)
                            weekAdapter?.notifyDataSetChanged()

                            bindWeekDetail(this@StepFragment, week_details[thisWeekPosition])
                            // The click handler receives a position in week_details and is
                            // reassigned on every successful emission.
                            weekAdapter?.onWeekClick = {
                                bindWeekDetail(this@StepFragment, week_details[it])
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    toast(it.message)
                }

                // 可以加个loading
                Status.LOADING -> {

                }
            }
        }

        this.view?.run {
            findViewById<View>(R.id.toolbarBackLayout)?.setOnClickListener(
                StepFragmentBackClickListener(this@StepFragment)
            )
        }

        // Sent after the observer is registered; the result comes back only through
        // planStepDetailLive.
        viewModel.planStepDetail(
            PlanStepDetailRequest(
                getStepDetail().step_id
            )
        )
    }

    /**
     * Takes the fragment explicitly and reads all its views through it, so it needs the view to
     * exist. A state-2 week that is not this week matches no branch and keeps the previous
     * description. The counter shows completed days over days per week, for example "3" and "/5".
     * The day adapter's data is replaced with that week's days, and today is highlighted only for
     * the current week.
     */
    fun bindWeekDetail(
        view: StepFragment,
        item: PlanStepDetailResponse.WeekDetail
    ) {
        if (item.isThisWeek) {
            view.requireView().findViewById<TextView>(R.id.text_step_week_describe)
                .setText(view.getString(R.string.in_this_week))
        } else if (!item.isThisWeek && item.state == 1) {
            view.requireView().findViewById<TextView>(R.id.text_step_week_describe)
                .setText(view.getString(R.string.uncompleted))
        } else if (!item.isThisWeek && item.state == 0) {
            view.requireView().findViewById<TextView>(R.id.text_step_week_describe)
                .setText(view.getString(R.string.plan_step_completed))
        }
        view.requireView().findViewById<TextView>(R.id.text_week_complete_day).text = item.days.toString()
        view.requireView().findViewById<TextView>(R.id.text_week_total_day).text = "/" + view.getStepDetail().days_per_week
        view.dayAdapter?.data?.clear()
        view.dayAdapter?.data?.addAll(item.day_details)
        view.dayAdapter?.highlightToday = item.isThisWeek
        view.dayAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the lazily read argument, so the first call triggers the cast from the arguments
     * bundle.
     */
    fun getStepDetail(): PlanDetailResponse.StepDetail = stepDetailBean

}
