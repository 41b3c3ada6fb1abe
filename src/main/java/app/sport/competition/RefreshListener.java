/*
 * Handles pull-to-refresh on the competition list by restarting paging from the first page and
 * fetching rooms again.
 */
package app.sport.competition;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.competition.CompetitionListFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public RefreshListener(CompetitionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    // Load more stays off until RoomsObserver turns it back on, so no page request starts during
    // the refresh; reset makes the response count as a first page.
    fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
    fragment.pageInfo.reset();
    SwipeRefreshLayout swipeRefreshLayout2 =
        (SwipeRefreshLayout) fragment._$_findCachedViewById(R.id.swipeRefreshLayout);
    swipeRefreshLayout2.setRefreshing(true);
    fragment.fetchRooms();
  }

  public final CompetitionListFragment fragment;
}
