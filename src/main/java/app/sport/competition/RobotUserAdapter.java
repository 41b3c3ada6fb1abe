/*
 * Binds the available shadow players (robots) to rows with an avatar, a nickname, a best time and
 * an add/added toggle. Taps on the toggle go through a RobotUserClickListener to
 * onItemClickListener, and the owner updates is_invite and rebinds to change how the toggle looks.
 */
package app.sport.competition;

import android.widget.ImageView;
import android.widget.TextView;


import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.NormalExtendsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.RobotResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RobotUserAdapter extends BaseQuickAdapter<RobotResponse.User, BaseViewHolder> {
    /**
     * Receives the tapped position and user; while it is null, taps on the add button do nothing.
     */
    public Function2<? super Integer, ? super RobotResponse.User, Unit> onItemClickListener;

    public RobotUserAdapter() {
        super(R.layout.shadow_player_list_item, null);
        new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder holder, RobotResponse.User item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvNickName = holder.getView(R.id.tv_nick_name);
        TextView tvBestGrades = holder.getView(R.id.tv_best_grades);
        TextView tv_add = holder.getView(R.id.tv_add);
        NormalExtendsKt.loadImageUrl(ivImg, item.getHead_img_path(), true);
        tvNickName.setText(item.getNickname());
        // The duration is truncated to an int before the check, so 0.7 counts as 0 and shows "--",
        // and 90.5 is formatted as 90.
        if ((int) item.getDuration() == 0) {
            TextView textView = tvBestGrades;
            String string = getContext().getString(R.string.best_record);
            textView.setText(String.format(string, "--"));
        } else {
            TextView textView2 = tvBestGrades;
            String string2 = getContext().getString(R.string.best_record);
            textView2.setText(String.format(string2, ExtKt.hourMinuteSecond((int) item.getDuration())));
        }
        // The text and the color are set in both branches so that a recycled row never keeps the
        // previous player's invite state.
        if (item.is_invite()) {
            tv_add.setText(getContext().getString(R.string.added));
            tv_add.setTextColor(getContext().getColor(R.color.black_03));
        } else {
            tv_add.setText(getContext().getString(R.string.add));
            tv_add.setTextColor(getContext().getColor(R.color.white));
        }
        // The selected state mirrors is_invite, for any selector drawable on the button.
        tv_add.setSelected(item.is_invite());
        // Only the add button listens for taps, not the whole row, and the listener is replaced on
        // each bind with the current holder and item.
        tv_add.setOnClickListener(new RobotUserClickListener(this, holder, item));
    }
}
