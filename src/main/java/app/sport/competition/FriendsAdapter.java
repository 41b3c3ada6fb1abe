/*
 * Binds the following list to rows with an avatar, a nickname and a best duration, dimming rows
 * that have no recorded duration. Implementing LoadMoreModule lets the list request further pages;
 * FriendsListCallback answers those requests by calling the activity's loadData.
 */
package app.sport.competition;

import android.view.View;
import android.widget.ImageView;


import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.NormalExtendsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.FollowingItem;

public final class FriendsAdapter extends BaseQuickAdapter<FollowingItem, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public FriendsAdapter() {
        super(R.layout.item_friend_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, FollowingItem item) {
        ImageView avatar = holder.getView(R.id.ivAvatar);
        NormalExtendsKt.loadImageUrl(avatar, item.getAvatar(), true);
        holder.setText(R.id.tvNickname, item.getNickname());
        // Only a positive duration is formatted; 0 and negative values both show "Best: --".
        String duration = item.getDuration() > 0 ? new StringBuilder("Best: ").append(ExtKt.hourMinuteSecond(item.getDuration())).toString() : "Best: --";
        holder.setText(R.id.tvDuration, duration);
        // Only exactly 0 dims the row, so a duration of -5 shows "--" at full opacity. Both alpha
        // values are set explicitly because recycled rows would otherwise keep 0.3.
        if (item.getDuration() == 0) {
            View view = holder.itemView;
            view.setAlpha(0.3f);
            return;
        }
        View view2 = holder.itemView;
        view2.setAlpha(1.0f);
    }
}
