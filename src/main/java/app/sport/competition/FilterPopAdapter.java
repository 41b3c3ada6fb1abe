/*
 * Draws each filter option as a text row, coloring the option equal to selectedFilter blue and all
 * other options dim white.
 */
package app.sport.competition;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilterPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The matching is done on the option text itself, so the highlight only works if the owner
     * sets this field to the exact text of one of the list items.
     */
    public String selectedFilter = "全部";

    public FilterPopAdapter() {
        super(R.layout.sport_pop_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        int i;
        TextView tv_distance = holder.getView(R.id.tv_distance);
        // Intrinsics.areEqual is a null-safe equals, so a null filter or null item compares
        // without throwing.
        if (Intrinsics.areEqual(this.selectedFilter, item)) {
            i = ContextCompat.getColor(getContext(), R.color.blue_color);
        } else {
            i = ContextCompat.getColor(getContext(), R.color.white_04);
        }
        tv_distance.setTextColor(i);
        tv_distance.setText(item);
    }
}
