/*
 * RecyclerView adapter for OptionTypeBean rows in the item_workout_detail layout. Each row shows
 * the item's title, subtitle and value description, plus an icon taken from its image id when one
 * is present.
 */
package sport.workout.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.OptionTypeBean;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutDetailAdapter extends BaseQuickAdapter<OptionTypeBean, BaseViewHolder> {
    public WorkoutDetailAdapter() {
        // No initial data list is given; items are supplied to the adapter later.
        super(R.layout.item_workout_detail_layout, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OptionTypeBean optionTypeBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(optionTypeBean, "item");
        baseViewHolder.setText(R.id.tvTitle, optionTypeBean.getTitle());
        baseViewHolder.setText(R.id.tvSubtitle, optionTypeBean.getSubtitle());
        baseViewHolder.setText(R.id.tvValue, optionTypeBean.getValueDesc());
        // The image id is nullable, so intValue is only called in the non-null branch.
        Number imageId = optionTypeBean.getImageId();
        // With no image id, ivType is cleared, so a recycled holder does not keep its previous
        // image.
        if (imageId != null) {
            baseViewHolder.setImageResource(R.id.ivType, imageId.intValue());
        } else {
            // A null drawable removes whatever image the view held.
            baseViewHolder.setImageDrawable(R.id.ivType, null);
        }
    }
}
