/*
 * When the adapter's load-more fires, moves the BuddyFragment to its next page and asks it to
 * fetch; because pageNum is then above 1, BuddyListObserver appends the result instead of
 * replacing the list.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.BuddyFragment;

public final class BuddyLoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final BuddyFragment fragment;

    public BuddyLoadMoreListener(BuddyFragment buddyFragment) {
        this.fragment = buddyFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        BuddyFragment buddyFragment = this.fragment;
        buddyFragment.pageNum++;
        buddyFragment.fetchFriends();
    }
}
