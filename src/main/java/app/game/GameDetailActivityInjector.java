/*
 * Injection entry point for GameDetailActivity, reached through the activity's component.
 */
package app.game;

import com.jalmezo.sport.ui.game.GameDetailActivity;

public interface GameDetailActivityInjector {
    void injectGameDetailActivity(GameDetailActivity gameDetailActivity);
}
