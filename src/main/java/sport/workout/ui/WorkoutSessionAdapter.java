/*
 * Adapter for OptionTypeBean rows in the item_workout_session layout, showing each item's title,
 * subtitle and icon. The close icon is registered as a clickable child, so item-child click
 * listeners receive its taps.
 */
package sport.workout.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.OptionTypeBean;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutSessionAdapter extends BaseQuickAdapter<OptionTypeBean, BaseViewHolder> {

    public WorkoutSessionAdapter() {
        super(R.layout.item_workout_session_layout, null);

        // Without this registration, taps on ivClose never reach an OnItemChildClickListener that
        // checks for that id.
        addChildClickViewIds(R.id.ivClose);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OptionTypeBean optionTypeBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(optionTypeBean, "item");
        baseViewHolder.setText(R.id.tvTitle, optionTypeBean.getTitle());
        baseViewHolder.setText(R.id.tvSubtitle, optionTypeBean.getSubtitle());
        // A nullable image id; intValue is reached only when it is set.
        Number imageId = optionTypeBean.getImageId();
        // With no image id, ivType is cleared, so a recycled holder does not keep its previous
        // image.
        if (imageId != null) {
            baseViewHolder.setImageResource(R.id.ivType, imageId.intValue());
        } else {
            // Resource id 0 gives the ImageView no drawable, clearing the icon.
            baseViewHolder.setImageResource(R.id.ivType, 0);
        }
    }
}
