/*
 * Binds each plan step into a row of item_plan_step_layout. The step state (0, 1 or 2) sets the
 * week panel, trailing icon, clickability and progress label, and adapter positions 0 to 3 set
 * icon and title. Each bind builds fresh day and week adapters. When planStep has weeks, the bind
 * marks the current and selected week, lists the selectable weeks with 1-based real indices, fills
 * the week adapter and hands the selected week to PlanAdapterConvert3. Week clicks route through
 * PlanAdapterConvert4 and row clicks through ViewHolderPositionClickListener. planStep must be
 * assigned before rows bind for weeks to appear.
 */
package app.sport.plan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.PlanDetailResponse;
import com.jalmezo.sport.data.api.response.PlanDetailResponse.StepDetail;
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse;
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse.WeekDetail;
import com.jalmezo.sport.ui.plan.PlanAdapterConvert1;
import com.jalmezo.sport.ui.plan.PlanAdapterConvert3;
import com.jalmezo.sport.ui.plan.PlanAdapterConvert4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ViewHolderPositionClickListener;

import java.util.ArrayList;
import java.util.List;

public final class PlanStepAdapter extends BaseQuickAdapter<PlanDetailResponse.StepDetail, BaseViewHolder> {
    public Function1<? super Integer, Unit> onAddConsumeClick;
    public Function1<? super Integer, Unit> onStepClick;
    /**
     * These two fields are replaced on every convert call, so they refer to the adapters created
     * for the most recently bound row.
     */
    public PlanWeekAdapter weekStepAdapter;
    public WeekDayAdapter weekDayAdapter;
    /**
     * Read on every bind. Its week entries are mutated (this-week flag, selected flag, real index)
     * and copied into each row's week adapter, so every row shows the same weeks.
     */
    public PlanStepDetailResponse planStep;
    /**
     * Checked only for rows in state 1.
     */
    public boolean hideAddConsume;

    /**
     * Rebuilt on each bind that finds week details. It holds the selectable weeks in plan order,
     * and is matched by reference against planStep's entries.
     */
    public List<WeekDetail> selectableWeeks = new ArrayList();

    public PlanStepAdapter(List<StepDetail> list) {
        super(R.layout.item_plan_step_layout, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StepDetail stepDetail) {
        // State 1 expands the week detail panel and drops the row background. Any other state
        // collapses the panel and restores the shape_white_r4 background.
        if (stepDetail.getState() == 1) {
            LinearLayout linearLayout = baseViewHolder.itemView.findViewById(R.id.linear_week_detail);
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = baseViewHolder.itemView.findViewById(R.id.linear_step);
            linearLayout2.setBackground(null);
            if (this.hideAddConsume) {
                ConstraintLayout constraintLayout = baseViewHolder.itemView.findViewById(R.id.constraint_add_consume);
                constraintLayout.setVisibility(View.GONE);
            } else {
                ConstraintLayout constraintLayout2 = baseViewHolder.itemView.findViewById(R.id.constraint_add_consume);
                constraintLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout linearLayout3 = baseViewHolder.itemView.findViewById(R.id.linear_week_detail);
            linearLayout3.setVisibility(View.GONE);
            LinearLayout linearLayout4 = baseViewHolder.itemView.findViewById(R.id.linear_step);
            linearLayout4.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.shape_white_r4));
        }
        // Built once per bind and invoked at most once, from the position switch below, with the
        // step state and that position's icon.
        final PlanAdapterConvert1 planAdapter$convert$1 = new PlanAdapterConvert1(this, baseViewHolder);
        int state = stepDetail.getState();
        // States 0 and 1 show the arrow and enable the step row. State 2 shows the lock and
        // disables the row, so its click listener does not fire. Any other value leaves the
        // recycled view's icon and enabled flag as they were.
        if (state != 0) {
            if (state == 1) {
                Context context = baseViewHolder.itemView.getContext();
                Drawable arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_black_right);
                ((ImageView) baseViewHolder.itemView.findViewById(R.id.image_more)).setImageDrawable(arrowDrawable);
                LinearLayout linearLayout5 = baseViewHolder.itemView.findViewById(R.id.linear_step);
                linearLayout5.setEnabled(true);
            } else if (state == 2) {
                Context context2 = baseViewHolder.itemView.getContext();
                Drawable lockDrawable = ContextCompat.getDrawable(context2, R.drawable.icon_plan_detail_lock);
                ((ImageView) baseViewHolder.itemView.findViewById(R.id.image_more)).setImageDrawable(lockDrawable);
                LinearLayout linearLayout6 = baseViewHolder.itemView.findViewById(R.id.linear_step);
                linearLayout6.setEnabled(false);
            }
        } else {
            Context context3 = baseViewHolder.itemView.getContext();
            Drawable arrowDrawable = ContextCompat.getDrawable(context3, R.drawable.ic_arrow_black_right);
            ((ImageView) baseViewHolder.itemView.findViewById(R.id.image_more)).setImageDrawable(arrowDrawable);
            LinearLayout linearLayout7 = baseViewHolder.itemView.findViewById(R.id.linear_step);
            linearLayout7.setEnabled(true);
        }
        // Only positions 0 to 3 get an icon and title. For a fifth step or later, or a holder with
        // no position (-1), the row keeps what the recycled view showed, and PlanAdapterConvert1
        // is not called.
        switch (baseViewHolder.getAdapterPosition()) {
            case 0:
                Context context4 = baseViewHolder.itemView.getContext();
                Drawable firstIcon = ContextCompat.getDrawable(context4, R.drawable.icon_plan_step_first);
                planAdapter$convert$1.invoke(stepDetail.getState(), firstIcon);
                baseViewHolder.setText(R.id.text_step_name, R.string.plan_step_first_title);
                break;
            case 1:
                Context context5 = baseViewHolder.itemView.getContext();
                Drawable secondIcon = ContextCompat.getDrawable(context5, R.drawable.icon_plan_step_second);
                planAdapter$convert$1.invoke(stepDetail.getState(), secondIcon);
                baseViewHolder.setText(R.id.text_step_name, R.string.plan_step_second_title);
                break;
            case 2:
                Context context6 = baseViewHolder.itemView.getContext();
                Drawable thirdIcon = ContextCompat.getDrawable(context6, R.drawable.icon_plan_step_three);
                planAdapter$convert$1.invoke(stepDetail.getState(), thirdIcon);
                baseViewHolder.setText(R.id.text_step_name, R.string.plan_step_third_title);
                break;
            case 3:
                Context context7 = baseViewHolder.itemView.getContext();
                Drawable fourthIcon = ContextCompat.getDrawable(context7, R.drawable.icon_plan_step_four);
                planAdapter$convert$1.invoke(stepDetail.getState(), fourthIcon);
                baseViewHolder.setText(R.id.text_step_name, R.string.plan_step_four_title);
                break;
        }
        TextView textView = baseViewHolder.itemView.findViewById(R.id.text_step_progress);
        int state2 = stepDetail.getState();
        // State 0 gives the completed text in black, 1 the ongoing text in green, and 2 the
        // upcoming text in black_03. Other values keep the old text and color.
        if (state2 != 0) {
            if (state2 != 1) {
                if (state2 == 2) {
                    textView.setText(textView.getResources().getText(R.string.plan_step_upcoming));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black_03));
                }
            } else {
                textView.setText(textView.getResources().getText(R.string.plan_step_ongoing));
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.green_3FB891));
            }
        } else {
            int completedColor = ContextCompat.getColor(textView.getContext(), R.color.black);
            textView.setText(textView.getResources().getText(R.string.plan_step_completed));
            textView.setTextColor(completedColor);
        }
        // The step's week and days per week fill the two arguments of week_days_per_week, in that
        // order.
        baseViewHolder.setText(R.id.text_step_content, this.getContext().getString(R.string.week_days_per_week, new Object[]{stepDetail.getWeek(), stepDetail.getDays_per_week()}));
        // The 7 is only the initial capacity, so the day list starts empty. Creating new adapters
        // on each bind keeps nested lists from sharing data between rows.
        WeekDayAdapter weekDayAdapter2 = new WeekDayAdapter(new ArrayList(7));
        this.weekDayAdapter = weekDayAdapter2;
        this.weekStepAdapter = new PlanWeekAdapter(new ArrayList());
        RecyclerView recyclerView = baseViewHolder.itemView.findViewById(R.id.recycler_week_day);
        recyclerView.setAdapter(this.weekDayAdapter);
        RecyclerView recyclerView2 = baseViewHolder.itemView.findViewById(R.id.recycler_step_week);
        recyclerView2.setAdapter(this.weekStepAdapter);
        // Called below with the selected week, and later on week clicks through
        // PlanAdapterConvert4.
        PlanAdapterConvert3 planAdapter$convert$3 = new PlanAdapterConvert3(this, baseViewHolder, stepDetail);
        // If planStep is null or has no week details, the week list stays empty, selectableWeeks
        // keeps its previous contents, and PlanAdapterConvert3 is not called for this bind.
        if (this.planStep != null) {
            if (planStep.getWeek_details().size() > 0) {
                this.selectableWeeks.clear();
                PlanStepDetailResponse planStepDetailResponse = this.planStep;
                // Defaults to the last week. That default stands when the plan state is not 1 or
                // when no later week is in state 2.
                int selectedIndex = planStepDetailResponse.getWeek_details().size() - 1;
                PlanStepDetailResponse planStepDetailResponse2 = this.planStep;
                if (planStepDetailResponse2.getState() == 1) {
                    // The current week is the one right before the first upcoming week
                    PlanStepDetailResponse planStepDetailResponse3 = this.planStep;
                    int weekCount = planStepDetailResponse3.getWeek_details().size();
                    int week = 0;
                    // Example: week states [0, 1, 2, 2]. At week 0 the next state is 1, so the
                    // loop goes on. At week 1 the next state is 2, so the selected index is 1. For
                    // [0, 0, 1] no next week is in state 2, so the index stays 2. The bound check
                    // at 212 stops the last week from reading past the end.
                    while (true) {
                        if (week >= weekCount) {
                            break;
                        }
                        int nextWeek = week + 1;
                        PlanStepDetailResponse planStepDetailResponse4 = this.planStep;
                        if (nextWeek < planStepDetailResponse4.getWeek_details().size()) {
                            if (this.planStep.getWeek_details().get(nextWeek).getState() == 2) {
                                selectedIndex = week;
                                break;
                            }
                        }
                        week = nextWeek;
                    }
                    // The this-week flag is set only when the plan state is 1, and always on the
                    // selected week.
                    this.planStep.getWeek_details().get(selectedIndex).setThisWeek(true);
                }
                this.planStep.getWeek_details().get(selectedIndex).setSelected(true);
                PlanStepDetailResponse planStepDetailResponse5 = this.planStep;
                int detailCount = planStepDetailResponse5.getWeek_details().size();
                // A week is selectable if it is flagged this week or has state 0 or 2. A state-1
                // week without the flag is skipped.
                for (int week = 0; week < detailCount; week++) {
                    if (this.planStep.getWeek_details().get(week).isThisWeek() || this.planStep.getWeek_details().get(week).getState() == 0 || this.planStep.getWeek_details().get(week).getState() == 2) {
                        List selectableWeeks2 = this.selectableWeeks;
                        PlanStepDetailResponse planStepDetailResponse6 = this.planStep;
                        selectableWeeks2.add(planStepDetailResponse6.getWeek_details().get(week));
                    }
                }
                PlanStepDetailResponse planStepDetailResponse7 = this.planStep;
                int allWeekCount = planStepDetailResponse7.getWeek_details().size();
                // Each selectable week gets its 1-based position in selectableWeeks as its real
                // index. Other weeks keep whatever index they had. Example: states [0, 1, 2] with
                // plan state 1 gives all three weeks, indices 1, 2, 3. With plan state 0, week 1
                // is skipped, and weeks 0 and 2 get 1 and 2.
                for (int week = 0; week < allWeekCount; week++) {
                    int selectableCount = this.selectableWeeks.size();
                    for (int position = 0; position < selectableCount; position++) {
                        if (this.selectableWeeks.get(position) == this.planStep.getWeek_details().get(week)) {
                            this.planStep.getWeek_details().get(week).setRealIndex(position + 1);
                        }
                    }
                }
                // Clear, then addAll, then notifyDataSetChanged replaces the week list with every
                // week, selectable or not. The adapter was created above, so the null checks
                // always pass.
                PlanWeekAdapter planWeekAdapter = this.weekStepAdapter;
                if (planWeekAdapter != null) {
                    List data = planWeekAdapter.getData();
                    if (data != null) {
                        data.clear();
                    }
                }
                PlanWeekAdapter planWeekAdapter2 = this.weekStepAdapter;
                if (planWeekAdapter2 != null) {
                    List data2 = planWeekAdapter2.getData();
                    if (data2 != null) {
                        PlanStepDetailResponse planStepDetailResponse8 = this.planStep;
                        data2.addAll(planStepDetailResponse8.getWeek_details());
                    }
                }
                RecyclerView.Adapter adapter = this.weekStepAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Hands over the selected week: the current week when the plan state is 1 and a
                // state-2 week follows it, otherwise the last week.
                planAdapter$convert$3.invoke(this.planStep.getWeek_details().get(selectedIndex));
            }
        }
        PlanWeekAdapter planWeekAdapter3 = this.weekStepAdapter;
        if (planWeekAdapter3 != null) {
            // Week clicks go through PlanAdapterConvert4, which holds this adapter and this row's
            // PlanAdapterConvert3.
            planWeekAdapter3.setOnWeekClick(new PlanAdapterConvert4(this, planAdapter$convert$3));
        }
        LinearLayout linearLayout8 = baseViewHolder.itemView.findViewById(R.id.linear_step);
        // The first argument tells the two listeners apart: 1 for the step row, 0 for the
        // add-consume image.
        linearLayout8.setOnClickListener(new ViewHolderPositionClickListener(1, this, baseViewHolder));
        ImageView imageView = baseViewHolder.itemView.findViewById(R.id.image_add_consume);
        imageView.setOnClickListener(new ViewHolderPositionClickListener(0, this, baseViewHolder));
    }
}
