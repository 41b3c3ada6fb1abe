/*
 * Interface with one method that receives a CreateRoomActivity in order to supply its
 * dependencies.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.CreateRoomActivity;

public interface CreateRoomInjector {
    void injectCreateRoomActivity(CreateRoomActivity createRoomActivity);
}
