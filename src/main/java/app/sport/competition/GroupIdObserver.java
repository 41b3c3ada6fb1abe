/*
 * Copies the group id from each GroupIdResponse into the activity's groupId field. A response with
 * a null id is ignored, so the previously stored id stays in place.
 */
package app.sport.competition;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.data.api.response.GroupIdResponse;
import com.jalmezo.sport.ui.competition.CompetitionRoomActivity;

import java.util.Objects;

public final class GroupIdObserver implements Observer {
    public final CompetitionRoomActivity activity;

    @Override
    public void onChanged(Object value) {
        // The cast is unconditional, so the observed data must hold GroupIdResponse values or this
        // throws ClassCastException.
        GroupIdResponse groupIdResponse = (GroupIdResponse) value;
        if (groupIdResponse.getGroup_id() != null) {
            CompetitionRoomActivity competitionRoomActivity = this.activity;
            String group_id = groupIdResponse.getGroup_id();
            Objects.requireNonNull(group_id);
            competitionRoomActivity.groupId = group_id;
        }
    }

    public GroupIdObserver(CompetitionRoomActivity competitionRoomActivity) {
        this.activity = competitionRoomActivity;
    }
}
