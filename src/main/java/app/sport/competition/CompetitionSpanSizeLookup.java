/*
 * Tells the competition room grid how many columns each position takes, reading the fragment's
 * rooms and footer position on every call.
 */
package app.sport.competition;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalmezo.sport.ui.competition.CompetitionListFragment;

public final class CompetitionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public CompetitionSpanSizeLookup(CompetitionListFragment fragment) {
    this.fragment = fragment;
  }

  // The empty view and the footer span both columns
  @Override
  public int getSpanSize(int position) {
    // With rooms present, only the footer gets 2, e.g. footer at 6 gives 2 there and 1 elsewhere;
    // with no rooms every position gets 2.
    boolean isNotEmpty = !fragment.allRooms.isEmpty() && fragment.allRooms.size() != 0;
    boolean itemViewType = fragment.adapter.getFooterViewPosition() != position;
    return isNotEmpty && itemViewType ? 1 : 2;
  }

  public final CompetitionListFragment fragment;
}
