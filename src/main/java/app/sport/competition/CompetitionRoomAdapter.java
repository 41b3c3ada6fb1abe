/*
 * Binds RoomSync entries into room list rows, showing the distance with its unit, the joined count
 * out of five, the creator name, the avatar and the private or in-progress badges. Row taps go to
 * itemClickListener through a fresh RoomItemClickListener attached on each bind, so a click
 * carries the room bound at that moment.
 */
package app.sport.competition;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.UIKt;
import com.garvefen.result.data.response.RoomSync;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;

import java.util.Arrays;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionRoomAdapter extends BaseQuickAdapter<RoomSync, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set by the owner; it receives the adapter position and the room, and while it is null, taps
     * do nothing.
     */
    public Function2<? super Integer, ? super RoomSync, Unit> itemClickListener;

    public CompetitionRoomAdapter() {
        super(R.layout.sport_room_list_item, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, RoomSync roomSync) {
        TextView gameTypeView = (TextView) baseViewHolder.getView(R.id.tv_game_type);
        TextView memberView = (TextView) baseViewHolder.getView(R.id.tv_current_member);
        TextView titleView = (TextView) baseViewHolder.getView(R.id.tv_room_title);
        ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getView(R.id.cl_bg);
        TextView onlyInviteView = (TextView) baseViewHolder.getView(R.id.tv_only_invite);
        TextView inGameView = (TextView) baseViewHolder.getView(R.id.tv_in_game);
        // The background is marked selected for private rooms or rooms whose status is 1, the same
        // status that shows the in-game badge below.
        constraintLayout.setSelected(roomSync.is_private() || roomSync.getStatus() == 1);
        NormalExtendsKt.loadImageUrl((ImageView) baseViewHolder.getView(R.id.im_room_head), roomSync.getAvatar(), true);
        String typeFormat = getContext().getString(R.string.sport_competition_type);
        // The format string gets two arguments: the distance passed through convertDistance and
        // UIKt.format with 2, and the unit label from getUnitDistance.
        String typeText = String.format(typeFormat, Arrays.copyOf(new Object[]{UIKt.format(ExtKt.convertDistance(Integer.valueOf(roomSync.getDistance())), 2), ExtKt.getUnitDistance(getContext())}, 2));
        gameTypeView.setText(typeText);
        // The joined count is rendered as HTML so the fixed /5 suffix appears in white; 3 joined
        // shows 3 followed by a white /5.
        memberView.setText(Html.fromHtml(roomSync.getNumber_of_joined() + "<font color ='#FFFFFF'>/5</font>"));
        String whoseFormat = getContext().getString(R.string.sport_whose_competition);
        titleView.setText(String.format(whoseFormat, roomSync.getCreator_name()));
        baseViewHolder.itemView.setOnClickListener(new RoomItemClickListener(this, baseViewHolder, roomSync));
        // Visibility 0 is VISIBLE and 8 is GONE, so hidden badges take no space in the row.
        onlyInviteView.setVisibility(roomSync.is_private() ? 0 : 8);
        inGameView.setVisibility(roomSync.getStatus() == 1 ? 0 : 8);
    }
}
