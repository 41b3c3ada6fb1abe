/*
 * On a pull-to-refresh, restarts the friend list from page 1, shows the spinner and fetches again;
 * BuddyListObserver later hides the spinner and turns load-more back on.
 */
package app.sport.competition;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.competition.BuddyFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BuddyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BuddyFragment fragment;

    public BuddyRefreshListener(BuddyFragment buddyFragment) {
        this.fragment = buddyFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Load-more is turned off first so that scrolling to the bottom cannot start a fetch for a
        // later page while page 1 is reloading.
        this.fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
        this.fragment.pageNum = 1;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment._$_findCachedViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(true);
        this.fragment.fetchFriends();
    }
}
