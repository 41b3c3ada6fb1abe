/*
 * Reloads the game list whenever the user pulls the SwipeRefreshLayout down.
 */
package app.game;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmezo.sport.ui.game.GameListFragment;

public final class GameListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GameListFragment fragment;

    public GameListRefreshListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        GameListFragment fragment = this.fragment;
        // Only the reload starts here; nothing in this listener hides the refresh spinner again.
        fragment.loadGames();
    }
}
