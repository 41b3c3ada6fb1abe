/*
 * Binds FollowingItem entries to rows of a paged buddy list, showing avatar, nickname, an online
 * or offline dot, best time and an invite button. convert runs for each bound row and reinstalls
 * click listeners that pass the row position and item to the onAvatarClick and onInviteClick
 * callbacks, which callers assign after construction.
 */
package app.sport.competition;

import android.widget.ImageView;
import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.TextViewExtendsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.FollowingItem;

import java.util.Arrays;

public final class BuddyListAdapter extends BaseQuickAdapter<FollowingItem, BaseViewHolder>
  implements com.chad.library.adapter.base.module.LoadMoreModule {
  public BuddyListAdapter() {
    super(R.layout.sport_buddy_list_item, null);
  }

  public kotlin.jvm.functions.Function2<? super Integer, ? super FollowingItem, kotlin.Unit> onAvatarClick;

  public kotlin.jvm.functions.Function2<? super Integer, ? super FollowingItem, kotlin.Unit> onInviteClick;

  @Override
  public void convert(BaseViewHolder holder, FollowingItem item) {
    ImageView ivImg = holder.getView(R.id.iv_img);
    TextView tvNickName = holder.getView(R.id.tv_nick_name);
    TextView tvOnline = holder.getView(R.id.tv_online);
    TextView tvBestGrades = holder.getView(R.id.tv_best_grades);
    TextView tvInvite = holder.getView(R.id.tv_invite);
    NormalExtendsKt.loadImageUrl(ivImg, item.getAvatar(), true);
    tvNickName.setText(item.getNickname());
    // getOnline chooses both the label and the dot drawable, so the two always change together.
    if (item.getOnline()) {
      tvOnline.setText("在线");
      TextViewExtendsKt.setDrawableLeft(tvOnline, R.drawable.shape_green_dot);
    } else {
      tvOnline.setText("离线");
      TextViewExtendsKt.setDrawableLeft(tvOnline, R.drawable.shape_gray_dot);
    }
    // A duration of 0 means no recorded time and shows dashes; any other value is turned into text
    // by hourMinuteSecond and put into the %s placeholder.
    if (item.getDuration() == 0) {
      tvBestGrades.setText("最好成绩：--");
    } else {
      String temp = "最好成绩：%s";
      // Arrays.copyOf with length 1 yields a one-element argument array, so format gets exactly
      // one value for its single %s.
      String text =
        String.format(
          temp, Arrays.copyOf(new Object[] {ExtKt.hourMinuteSecond(item.getDuration())}, 1));
      tvBestGrades.setText(text);
    }
    tvInvite.setText(item.is_invite() ? "已邀请" : "邀请");
    // The selected state follows is_invite, so a state-based background or text color can show the
    // invited look along with the label.
    tvInvite.setSelected(item.is_invite());

    // Both callbacks receive the adapter position and the clicked item
    ivImg.setOnClickListener(
      view -> {
        // The field is read when the click happens, not at bind time, so a callback set or
        // replaced after rows are bound still fires; a null callback makes the click do nothing.
        kotlin.jvm.functions.Function2<? super Integer, ? super FollowingItem, kotlin.Unit> listener = onAvatarClick;
        if (listener != null) {
          // The position is taken at click time, so it reflects moves since binding, while item is
          // the object captured when the row was bound.
          listener.invoke(holder.getAdapterPosition(), item);
        }
      });

    tvInvite.setOnClickListener(
      view -> {
        kotlin.jvm.functions.Function2<? super Integer, ? super FollowingItem, kotlin.Unit> listener = onInviteClick;
        if (listener != null) {
          listener.invoke(holder.getAdapterPosition(), item);
        }
      });
  }
}
