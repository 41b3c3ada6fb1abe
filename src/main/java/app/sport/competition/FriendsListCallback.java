/*
 * Load-more listener that asks FriendsListActivity to fetch the next batch through its loadData
 * each time the list scrolls to its end.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.FriendsListActivity;

public final class FriendsListCallback implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final FriendsListActivity this$0;

    public FriendsListCallback(FriendsListActivity friendsListActivity) {
        this.this$0 = friendsListActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        this.this$0.loadData();
    }
}
