/*
 * Binds each game list entry's title into an item_game_layout row.
 */
package app.game;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.GameListResponse;

public final class GameListAdapter extends BaseQuickAdapter<GameListResponse, BaseViewHolder> {
    public GameListAdapter() {
        // Passing null as the data starts the adapter with an empty list.
        super(R.layout.item_game_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, GameListResponse item) {
        holder.setText(R.id.tvTitle, item.getTitle());
    }
}
