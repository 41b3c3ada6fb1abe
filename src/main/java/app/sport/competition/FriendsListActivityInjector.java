/*
 * Entry point through which a component injects a FriendsListActivity.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.FriendsListActivity;

public interface FriendsListActivityInjector {

    void injectFriendsListActivity(FriendsListActivity friendsListActivity);

}
