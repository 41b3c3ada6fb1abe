package app.sport.plan;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse;

import kotlin.jvm.functions.Function1;

/**
 * Keeps single selection across the week list and reports the chosen position.
 */
public final class WeekDetailClickListener implements View.OnClickListener {
    public final PlanWeekAdapter adapter;
    public final BaseViewHolder holder;
    public final PlanStepDetailResponse.WeekDetail weekDetail;

    public WeekDetailClickListener(PlanWeekAdapter planWeekAdapter, PlanStepDetailResponse.WeekDetail weekDetail2, BaseViewHolder baseViewHolder) {
        this.adapter = planWeekAdapter;
        this.weekDetail = weekDetail2;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only weeks in state 0 or 1 can be selected
        if (this.weekDetail.getState() == 0 || this.weekDetail.getState() == 1) {
            // If the holder is being removed, getAdapterPosition is -1, so every week ends up
            // unselected.
            int size = this.adapter.getData().size();
            // Only the clicked row stays selected. For example, clicking position 2 of 4 leaves
            // the flags as false, false, true, false.
            for (int i = 0; i < size; i++) {
                ((PlanStepDetailResponse.WeekDetail) this.adapter.getData().get(i)).setSelected(this.holder.getAdapterPosition() == i);
            }
            Function1 onWeekSelected = this.adapter.getOnWeekClick();
            if (onWeekSelected != null) {
                onWeekSelected.invoke(this.holder.getAdapterPosition());
            }
            // A full rebind also redraws the previously selected row.
            this.adapter.notifyDataSetChanged();
        }
    }
}
