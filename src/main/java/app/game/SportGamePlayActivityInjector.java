/*
 * Injection entry point for SportGamePlayActivity, reached through the activity's component.
 */
package app.game;

import com.jalmezo.sport.ui.game.SportGamePlayActivity;

public interface SportGamePlayActivityInjector {
    void injectSportGamePlayActivity(SportGamePlayActivity sportGamePlayActivity);
}
