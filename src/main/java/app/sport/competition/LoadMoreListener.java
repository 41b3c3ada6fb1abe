/*
 * Handles the list's load-more trigger by moving the fragment to its next page and fetching rooms
 * again.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.CompetitionListFragment;

public final class LoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
  public LoadMoreListener(CompetitionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onLoadMore() {
    // The page must advance first, so that fetchRooms requests the following page.
    fragment.pageInfo.nextPage();
    fragment.fetchRooms();
  }

  public final CompetitionListFragment fragment;
}
