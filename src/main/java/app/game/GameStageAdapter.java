/*
 * Fills each stage row with its level title, a time label, the best score, a lock overlay and a
 * picture chosen by level band, with rounded corners drawn by Glide.
 */
package app.game;

import android.widget.ImageView;

import com.garvefen.base.ext.ViewExtendsKt;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.GameItemResponse;

import java.util.List;

import com.blankj.utilcode.util.StringUtils;
import kotlin.collections.CollectionsKt;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class GameStageAdapter extends BaseQuickAdapter<GameItemResponse, BaseViewHolder> {
    /**
     * Time labels indexed by adapter position, not by level; the nine entries cover positions 0 to
     * 8, so row 4 shows 3:00 and the list must hold at most nine stages.
     */
    public List<String> times = CollectionsKt.listOf(new String[]{"1:00", "2:00", "3:00", "2:00", "3:00", "4:00", "3:00", "4:00", "5:00"});

    public GameStageAdapter() {
        super(R.layout.item_game_type_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, GameItemResponse item) {
        holder.setText(R.id.tvTitle, StringUtils.getString(R.string.stage, Integer.valueOf(item.getLevel())));
        holder.setText(R.id.tvTime, StringUtils.getString(R.string.time_s, this.times.get(holder.getAdapterPosition())));
        holder.setText(R.id.tvScore, StringUtils.getString(R.string.score_num, Integer.valueOf(item.getMax_score())));
        ViewExtendsKt.setVisible(holder.getView(R.id.lockLayout), item.is_lock());
        int level = item.getLevel();
        // Levels 1–3, 4–6 and 7–9 each get their own picture; level 5 takes the 4–6 one, and any
        // level outside 1–9, such as 0 or 10, falls back to the 1–3 picture.
        if (1 <= level && 3 >= level) {
            // RoundedCornersTransformation(10, 0) rounds every corner by 10 pixels with no margin.
            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_game_stage1_3)).transform(new RoundedCornersTransformation(10, 0)).into((ImageView) holder.getView(R.id.ivStage));
        } else if (4 <= level && 6 >= level) {
            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_game_stage4_6)).transform(new RoundedCornersTransformation(10, 0)).into((ImageView) holder.getView(R.id.ivStage));
        } else if (7 <= level && 9 >= level) {
            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_game_stage7_9)).transform(new RoundedCornersTransformation(10, 0)).into((ImageView) holder.getView(R.id.ivStage));
        } else {
            Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_game_stage1_3)).transform(new RoundedCornersTransformation(10, 0)).into((ImageView) holder.getView(R.id.ivStage));
        }
    }
}
