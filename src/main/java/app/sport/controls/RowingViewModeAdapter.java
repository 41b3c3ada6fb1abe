package app.sport.controls;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.TopPopupItemBean;

import java.util.List;

/**
 * Rows of the view-mode popup: type 1 is a rowing view mode (brief, elaborated, scenery), type 3
 * the bike's single mode. Each row shows its icon and name; the checked one is highlighted.
 */
public final class RowingViewModeAdapter extends BaseMultiItemQuickAdapter<TopPopupItemBean, BaseViewHolder> {

    public RowingViewModeAdapter(List<TopPopupItemBean> data) {
        super(data);
        addItemType(1, R.layout.sport_item_rowing_view_mode);
        addItemType(3, R.layout.sport_item_video_view_mode);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopPopupItemBean item) {
        TextView name = holder.getView(item.getType() == 1 ? R.id.tvRowingViewMode : R.id.tvVideoViewMode);
        name.setText(item.getName());
        name.setCompoundDrawablesWithIntrinsicBounds(item.getImageId(), 0, 0, 0);
        name.setTextColor(ContextCompat.getColor(getContext(), item.getChecked() ? R.color.color_19DCC0 : R.color.white));
    }
}
