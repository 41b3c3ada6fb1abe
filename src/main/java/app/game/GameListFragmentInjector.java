/*
 * Injection entry point for GameListFragment, reached through the fragment's component.
 */
package app.game;

import com.jalmezo.sport.ui.game.GameListFragment;

public interface GameListFragmentInjector {
    void injectGameListFragment(GameListFragment gameListFragment);
}
