package app.sport.competition;

import com.jalmezo.sport.ui.competition.CompetitionListFragment;

public final class LoadMoreListener implements k.b.a.a.a.f.f {
  public LoadMoreListener(CompetitionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    // The page advances before the fetch, so the request targets the next page.
    fragment.pageInfo.nextPage();
    fragment.fetchRooms();
  }

  public final CompetitionListFragment fragment;
}
