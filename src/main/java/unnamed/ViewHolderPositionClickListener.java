/*
 * Click listener for a PlanStepAdapter row that forwards only the row's position: tag 0 calls the
 * adapter's onAddConsumeClick callback and tag 1 its onStepClick, each with the holder's adapter
 * position at click time, and nothing happens if the callback is unset.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.sport.plan.PlanStepAdapter;
import kotlin.jvm.functions.Function1;

public final class ViewHolderPositionClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object target;
    public final int tag;

    public ViewHolderPositionClickListener(int tag, Object target, Object holder) {
        this.tag = tag;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag != 0) {
            if (tag == 1) {
                Function1 onStepClick = ((PlanStepAdapter) this.target).onStepClick;
                if (onStepClick != null) {
                    Object result = onStepClick.invoke(Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()));
                }
            } else {
                throw null;
            }
        } else {
            Function1 onAddConsumeClick = ((PlanStepAdapter) this.target).onAddConsumeClick;
            if (onAddConsumeClick != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row was
                // removed before the click, and that value is passed on unchecked.
                Object result = onAddConsumeClick.invoke(Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()));
            }
        }
    }
}
