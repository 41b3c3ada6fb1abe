/*
 * Reacts to updated competition room data by parsing the JSON in the message extension into the
 * activity's roomBean. It then refills the activity's user list, sets the group id, the type label
 * and the title, and refreshes the start button. For entry types 2 and 0 it also joins the room's
 * chat group, and it finally hands the creator id to the room user adapter. Every step writes
 * straight into fields of the owning CompetitionRoomActivity.
 */
package app.sport.competition;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.chat.callback.JoinRoomCallback;

import com.garvefen.base.ext.UIKt;
import com.garvefen.result.data.response.RoomSync;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.EMCompetitionInfo;
import com.jalmezo.sport.data.api.response.NewRoomBean;
import com.jalmezo.sport.ui.competition.CompetitionRoomActivity;

import kotlin.text.StringsKt;

public final class CompetitionRoomObserver implements Observer {
    public final CompetitionRoomActivity this$0;

    public CompetitionRoomObserver(CompetitionRoomActivity competitionRoomActivity) {
        this.this$0 = competitionRoomActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // Any emitted value of another type throws ClassCastException here.
        EMCompetitionInfo it = (EMCompetitionInfo) o;
        // Nothing is touched when the extension is blank, so the previous room state stays on
        // screen.
        if (!StringsKt.isBlank(it.getExt())) {
            CompetitionRoomActivity activity = this.this$0;
            String ext = it.getExt();
            // The list is cleared first so that repeated updates replace the users instead of
            // adding them again.
            activity.userList.clear();
            // The message extension carries the room description as JSON
            NewRoomBean roomBean = activity.roomBean = new Gson().fromJson(ext, NewRoomBean.class);
            activity.userList.addAll(roomBean.getUser_list());
            // groupId must be assigned before the join below, which reads it from the activity.
            activity.groupId = activity.roomBean.getId();
            activity.roomBean.getNumber_of_joined();
            // Private rooms use the invite-only pattern and public rooms use the regular one; both
            // receive the same distance and unit arguments.
            if (activity.roomBean.is_private()) {
                TextView typeView = (TextView) activity._$_findCachedViewById(R.id.tv_competition_type);
                String typeFormat = activity.getString(R.string.sport_competition_only_invite_type);
                typeView.setText(String.format(typeFormat, UIKt.format(ExtKt.convertDistance(activity.roomBean.getDistance()), 2), ExtKt.getUnitDistance(activity)));
            } else {
                TextView typeView = (TextView) activity._$_findCachedViewById(R.id.tv_competition_type);
                String typeFormat = activity.getString(R.string.sport_competition_type);
                typeView.setText(String.format(typeFormat, UIKt.format(ExtKt.convertDistance(activity.roomBean.getDistance()), 2), ExtKt.getUnitDistance(activity)));
            }
            TextView titleView = (TextView) activity._$_findCachedViewById(R.id.tv_room_title);
            String titleFormat = activity.getString(R.string.sport_whose_competition);
            titleView.setText(String.format(titleFormat, activity.roomBean.getCreator_name()));
            activity.refreshStartButton(activity.roomBean.getUser_list());
            // Only the values 2 and 0 lead to a group join; any other value updates the screen
            // without joining.
            int entryType = activity.fromActivity;
            if (entryType == 2 || entryType == 0) {
                // Join the room's chat group as the current user
                RoomSync.User user = new RoomSync.User(String.valueOf(ExtKt.getPreference().nickname()), String.valueOf(ExtKt.getPreference().avatar()),
                        ExtKt.getPreference().getMobiId(), 0, 1, new java.util.ArrayList<>(), 0.0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0, 0, 0, 0.0, 0.0F, 0.0F,
                        false, 0, 0);
                String groupId = activity.groupId;
                // The join runs asynchronously, and its result goes to JoinRoomCallback, which
                // holds both the user and the group id.
                EMClient.getInstance().groupManager().asyncJoinGroup(groupId, new JoinRoomCallback(user, groupId));
            }
            RoomUserAdapter userAdapter = activity.userAdapter;
            // notifyDataSetChanged redraws every row so that the new ownerId takes effect.
            userAdapter.ownerId = activity.roomBean.getCreator_id();
            userAdapter.notifyDataSetChanged();
        }
    }
}
