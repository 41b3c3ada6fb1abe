/*
 * Turns a tap in the game list into a route to the game detail screen, passing the tapped game's
 * id as the int extra "id".
 */
package app.game;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmezo.sport.data.api.response.GameListResponse;
import com.jalmezo.sport.ui.game.GameListFragment;

import java.util.List;

/**
 * Opens the detail page of the clicked game; the id is 0 when the item cannot be found.
 */
public final class GameItemClickHandler implements OnItemClickListener {
    public final GameListFragment fragment;

    public GameItemClickHandler(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Postcard postcard = ARouter.getInstance().build("/sport/game_detail");
        // The fragment's current adapter is read on each click instead of the adapter argument, so
        // data replaced after setup is still found.
        BaseQuickAdapter adapter = this.fragment.getAdapter();
        List data;
        GameListResponse response;
        int gameId;
        // The assignments short-circuit: a null adapter, list or item leaves gameId at 0, while a
        // list [a, b, c] tapped at position 2 yields c's game_id.
        if (adapter != null && (data = adapter.getData()) != null && (response = (GameListResponse) data.get(position)) != null) {
            gameId = response.getGame_id();
        } else {
            gameId = 0;
        }
        postcard.withInt("id", gameId).navigation();
    }
}
