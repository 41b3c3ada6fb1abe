package app.sport.competition;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.chat.callback.JoinRoomCallback;
import app.text.TextHelper;

import com.garvefen.base.ext.UIKt;
import com.garvefen.result.data.response.RoomSync;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.EMCompetitionInfo;
import com.jalmezo.sport.data.api.response.NewRoomBean;
import com.jalmezo.sport.ui.competition.CompetitionRoomActivity;

import kotlin.text.StringsKt__IndentKt;

/**
 * Observes room info from chat and rebuilds the room screen (users, labels, creator marker) from
 * the JSON in its extension.
 */
public final class CompetitionRoomObserver<T> implements Observer {
    public final CompetitionRoomActivity this$0;

    public CompetitionRoomObserver(CompetitionRoomActivity competitionRoomActivity) {
        this.this$0 = competitionRoomActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        EMCompetitionInfo it = (EMCompetitionInfo) o;
        // Nothing is touched when StringsKt__IndentKt.o reports true for the extension, so the
        // previous room state stays on screen.
        if (!StringsKt__IndentKt.o(it.getExt())) {
            CompetitionRoomActivity activity = this.this$0;
            String ext = it.getExt();
            // Cleared before parsing, so if fromJson throws the activity keeps an empty user list
            // rather than the old one.
            activity.userList.clear();
            // The message extension carries the room description as JSON
            NewRoomBean roomBean = activity.roomBean = new Gson().fromJson(ext, NewRoomBean.class);
            activity.userList.addAll(roomBean.getUser_list());
            // groupId must be set here, before the join below reads it.
            activity.groupId = activity.roomBean.getId();
            activity.roomBean.getNumber_of_joined();
            // Both branches pass the same distance and unit arguments; only the format string
            // differs for private rooms.
            if (activity.roomBean.is_private()) {
                TextView typeView = (TextView) activity._$_findCachedViewById(R.id.tv_competition_type);
                String typeFormat = activity.getString(R.string.sport_competition_only_invite_type);
                TextHelper.formatToView(new Object[]{UIKt.format(ExtKt.convertDistance(activity.roomBean.getDistance()), 2), ExtKt.getUnitDistance(activity)}, 2, typeFormat,
                        "java.lang.String.format(format, *args)", typeView);
            } else {
                TextView typeView = (TextView) activity._$_findCachedViewById(R.id.tv_competition_type);
                String typeFormat = activity.getString(R.string.sport_competition_type);
                TextHelper.formatToView(new Object[]{UIKt.format(ExtKt.convertDistance(activity.roomBean.getDistance()), 2), ExtKt.getUnitDistance(activity)}, 2, typeFormat,
                        "java.lang.String.format(format, *args)", typeView);
            }
            TextView titleView = (TextView) activity._$_findCachedViewById(R.id.tv_room_title);
            String titleFormat = activity.getString(R.string.sport_whose_competition);
            TextHelper.formatToView(new Object[]{activity.roomBean.getCreator_name()}, 1, titleFormat, "java.lang.String.format(format, *args)",
                    titleView);
            // Runs before creatorId is set below; the notifyDataSetChanged at the end redraws the
            // rows with the creator applied.
            activity.refreshUsers(activity.roomBean.getUser_list());
            int entryType = activity.entryType;
            // Only entry types 2 and 0 join the chat group; any other entry type shows the room
            // without joining.
            if (entryType == 2 || entryType == 0) {
                // Join the room's chat group as the current user
                RoomSync.User user = new RoomSync.User(String.valueOf(ExtKt.getUser().getUserId()), String.valueOf(ExtKt.getUser().getDeviceType()),
                        ExtKt.getUser().getNickname(), 0, 1, null, 0.0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0, 0, 0, 0.0, 0.0F, 0.0F,
                        false, 0, 0, 3145704, null);
                String groupId = activity.groupId;
                EMClient.getInstance().groupManager().asyncJoinGroup(groupId, new JoinRoomCallback(user, groupId));
            }
            RoomUserAdapter userAdapter = activity.userAdapter;
            userAdapter.creatorId = activity.roomBean.getCreator_id();
            userAdapter.notifyDataSetChanged();
        }
    }
}
