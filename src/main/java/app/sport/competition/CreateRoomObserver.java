/*
 * Receives the list of competitions for the create-room screen, preselects the first one and shows
 * at most three in the activity's adapter.
 */
package app.sport.competition;

import androidx.lifecycle.Observer;

import com.garvefen.sport.data.response.CompetitionItemResponse;
import com.jalmezo.sport.ui.competition.CreateRoomActivity;

import java.util.List;

public final class CreateRoomObserver implements Observer {
    public final CreateRoomActivity this$0;

    public CreateRoomObserver(CreateRoomActivity createRoomActivity) {
        this.this$0 = createRoomActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        List<CompetitionItemResponse> list = (List<CompetitionItemResponse>) o;
        // The first item is preselected only when the list is not empty.
        if (!list.isEmpty()) {
            this.this$0.selectedCompetition = list.get(0);
        }
        // The list is capped at three entries by index: 5 items show items 0 to 2, 2 items show
        // both, and 0 items show an empty list. subList returns a view backed by the original
        // list, not a copy.
        this.this$0.adapter.setList(list.subList(0, Math.min(3, list.size())));
    }
}
