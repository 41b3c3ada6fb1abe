/*
 * Renders the seats of a competition room, one row per NewRoomBean.User, with lane number, avatar,
 * name, best record, online dot, owner or ready badge and a kick-out button. convert sets every
 * part of a row on each bind. It uses the current user's mobi id from preferences and the ownerId
 * field to choose row highlighting and to decide whether kicking is offered. Avatar and kick-out
 * clicks reach the onAvatarClick and onKickOutClick callbacks along with the row position.
 */
package app.sport.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.TextViewExtendsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.NewRoomBean;

import java.util.Arrays;
import java.util.List;

public final class RoomUserAdapter extends BaseQuickAdapter<NewRoomBean.User, BaseViewHolder>
  implements com.chad.library.adapter.base.module.LoadMoreModule {
  /**
   * Compared with the current user's mobi id in convert to decide whether kick-out buttons appear;
   * rows bound before it is set keep the old decision until they rebind.
   */
  public int ownerId;

  public RoomUserAdapter(List<NewRoomBean.User> list) {
    super(R.layout.sport_game_list_item, list);
  }

  public kotlin.jvm.functions.Function2<? super Integer, ? super NewRoomBean.User, kotlin.Unit> onAvatarClick;

  public kotlin.jvm.functions.Function2<? super Integer, ? super NewRoomBean.User, kotlin.Unit> onKickOutClick;

  @Override
  public void convert(BaseViewHolder holder, NewRoomBean.User item) {
    ImageView ivImg = holder.getView(R.id.iv_img);
    TextView tvRaceTrack = holder.getView(R.id.tv_race_track);
    TextView imReadyState = holder.getView(R.id.im_ready_state);
    TextView tvNickName = holder.getView(R.id.tv_nick_name);
    TextView tvOnline = holder.getView(R.id.tv_online);
    TextView tvBestGrades = holder.getView(R.id.tv_best_grades);
    TextView tvKickOut = holder.getView(R.id.tv_kick_out_member);
    TextView tvJoinState = holder.getView(R.id.tv_join_state);
    ConstraintLayout clBg = holder.getView(R.id.cl_bg);
    ConstraintLayout cl = holder.getView(R.id.cl);
    // A mobi id of 0 marks an empty seat: only the join-state text shows, and the member details
    // are hidden.
    if (item.getMobi_id() == 0) {
      tvJoinState.setVisibility(View.VISIBLE);
      cl.setVisibility(View.GONE);
    } else {
      tvJoinState.setVisibility(View.GONE);
      cl.setVisibility(View.VISIBLE);
    }
    // Highlight the current user's row
    if (ExtKt.getPreference().getMobiId() == item.getMobi_id()) {
      clBg.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
    } else {
      int layoutPosition = (holder.getLayoutPosition() + 1);
      boolean b = layoutPosition % 2 == 1;
      if (b == true) {
        clBg.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white_03));
      } else if (b == false) {
        clBg.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white_03));
      }
    }
    tvNickName.setText(item.getNickname());
    // The record shows only when the duration, cut to an int, is nonzero and real is 0; any other
    // case, including a member with real 1, shows dashes in the same string resource.
    if ((int) item.getDuration() != 0 && item.getReal() == 0) {

      String temp = getContext().getString(R.string.best_record);
      String text =
        String.format(
          temp,
          Arrays.copyOf(
            new Object[] {com.garvefen.base.ext.ExtKt.hourMinuteSecond((int) item.getDuration())}, 1));
      tvBestGrades.setText(text);
    } else {

      String temp = getContext().getString(R.string.best_record);
      String text = String.format(temp, Arrays.copyOf(new Object[] {"--"}, 1));
      tvBestGrades.setText(text);
    }
    NormalExtendsKt.loadImageUrl(ivImg, item.getHead_img_path(), true);

    String temp = getContext().getString(R.string.lane);
    // The lane is the 1-based adapter position: the first row reads lane 1 and the third reads
    // lane 3.
    String text = String.format(temp, Arrays.copyOf(new Object[] {holder.getAdapterPosition() + 1}, 1));
    tvRaceTrack.setText(text);
    if (item.getReal() == 1) {
      TextViewExtendsKt.setDrawableLeft(tvOnline, R.drawable.shape_green_dot);
      tvOnline.setText(getContext().getString(R.string.online));
    } else {
      TextViewExtendsKt.setDrawableLeft(tvOnline, R.drawable.shape_gray_dot);
      tvOnline.setText(getContext().getString(R.string.offline));
    }
    // The owner badge takes priority over the ready badge; a member who is neither has the badge
    // hidden with GONE.
    if (item.is_owner() == 1) {
      imReadyState.setVisibility(View.VISIBLE);
      imReadyState.setBackgroundResource(R.drawable.sport_ic_icon_leader);
      imReadyState.setText(getContext().getString(R.string.owner));
    } else if (item.is_ready() == 1) {
      imReadyState.setVisibility(View.VISIBLE);
      imReadyState.setBackgroundResource(R.drawable.sport_ic_icon_ready);
      imReadyState.setText(getContext().getString(R.string.already));
    } else {
      imReadyState.setVisibility(View.GONE);
    }
    // Only the room owner may kick out other joined members
    if (ownerId == ExtKt.getPreference().getMobiId()) {
      // In the owner's view, the button is still hidden on the owner's own row and on empty seats
      // with mobi id 0.
      boolean b = item.is_owner() != 1 && item.getMobi_id() != 0;
      tvKickOut.setVisibility(b ? View.VISIBLE : View.GONE);
    } else {
      tvKickOut.setVisibility(View.GONE);
    }

    // Listeners are replaced on every bind, so a recycled row never calls back with an earlier
    // item; the callback field is read at click time, and a null one ignores the click.
    tvKickOut.setOnClickListener(
      view -> {
        kotlin.jvm.functions.Function2<? super Integer, ? super NewRoomBean.User, kotlin.Unit> listener = onKickOutClick;
        if (listener != null) {
          listener.invoke(holder.getAdapterPosition(), item);
        }
      });
    ivImg.setOnClickListener(
      view -> {
        kotlin.jvm.functions.Function2<? super Integer, ? super NewRoomBean.User, kotlin.Unit> listener = onAvatarClick;
        if (listener != null) {
          listener.invoke(holder.getAdapterPosition(), item);
        }
      });
  }
}
