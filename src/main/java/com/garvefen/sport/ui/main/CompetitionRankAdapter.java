/*
 * Binds each RoomSync.User to one row of the competition rank list. A row shows the user's avatar,
 * a rank taken from its position in the list, and either a formatted end time or the remaining
 * distance in metres. The row that belongs to the stored mobi id gets highlight colours, and every
 * other row gets dimmed ones.
 */
package com.garvefen.sport.ui.main;

import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.result.data.response.RoomSync;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CompetitionRankAdapter extends BaseQuickAdapter<RoomSync.User, BaseViewHolder> {
    public CompetitionRankAdapter(List<RoomSync.User> data) {
        // BaseQuickAdapter inflates this layout for every row and calls convert to fill it.
        super(R.layout.sport_item_competition_rank_layout, data);

    }

    @Override
    public void convert(BaseViewHolder holder, RoomSync.User item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The row whose mobi_id equals the stored mobi id is highlighted. Every other row is
        // dimmed.
        if (item.getMobi_id() == ExtKt.getPreference().getMobiId()) {
            holder.setBackgroundResource(R.id.rankLayout, R.color.kimberly);
            holder.setTextColorRes(R.id.tvPosition, R.color.white);
            holder.setTextColorRes(R.id.tvDistance, R.color.white);
        } else {
            holder.setBackgroundResource(R.id.rankLayout, R.color.black_07);
            holder.setTextColorRes(R.id.tvPosition, R.color.white_04);
            holder.setTextColorRes(R.id.tvDistance, R.color.white_04);
        }

        CircleImageView avatar = holder.getView(R.id.ivAvatar);
        NormalExtendsKt.loadImageUrl(avatar, item.getHead_img_path(), true);
        // When endTime is positive, the row shows it through hourMinuteSecond in green, overriding
        // the distance colour set above, and gives the avatar a 2 dp border. Otherwise the row
        // shows the rounded nextDistance, for example 12.6 becomes "13m", and the border resets to
        // 0. Rows are reused, so a border left from an earlier item would otherwise remain.
        if (item.getEndTime() > 0) {
            holder.setText(R.id.tvDistance, com.garvefen.base.ext.ExtKt.hourMinuteSecond(item.getEndTime()));
            holder.setTextColorRes(R.id.tvDistance, R.color.color_spring_green);
            avatar.setBorderWidth(com.garvefen.base.ext.ExtKt.getDp(2));
        } else {
            holder.setText(R.id.tvDistance, String.valueOf(kotlin.math.MathKt.roundToInt(item.getNextDistance())) + "m");
            avatar.setBorderWidth(0);
        }
        // The rank comes only from the row's place in the list, so the data must already be in
        // rank order: the first row shows "1".
        holder.setText(R.id.tvPosition, String.valueOf(holder.getLayoutPosition() + 1));

    }
}
