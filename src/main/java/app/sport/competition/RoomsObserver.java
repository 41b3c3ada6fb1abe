/*
 * Receives each page of NewRoom results for the competition list, parses their ext JSON into
 * RoomSync objects, drops rooms with nobody joined, and updates the fragment's allRooms and
 * adapter. It also stops the refresh spinner, turns load more back on, and uses the unfiltered
 * page size to decide whether more pages exist.
 */
package app.sport.competition;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvefen.result.data.response.RoomSync;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.PageInfoKt;
import com.jalmezo.sport.data.api.response.NewRoom;
import com.jalmezo.sport.ui.competition.CompetitionListFragment;

import java.util.ArrayList;
import java.util.List;

public final class RoomsObserver implements Observer<List<? extends NewRoom>> {
  public RoomsObserver(CompetitionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(List<? extends NewRoom> it) {
    SwipeRefreshLayout swipeRefreshLayout =
        (SwipeRefreshLayout) fragment._$_findCachedViewById(R.id.swipeRefreshLayout);
    // Undoes the state RefreshListener sets, whether this response came from a refresh or from
    // load more.
    swipeRefreshLayout.setRefreshing(false);
    fragment.adapter.getLoadMoreModule().setEnableLoadMore(true);

    List<RoomSync> roomSyncs = normalFun(it);

    // Keep only rooms that somebody has joined
    List<RoomSync> filterRoomSyncs = new ArrayList<>();
    for (RoomSync roomSync : roomSyncs) {
      int people;
      // A null RoomSync counts as zero joined, so it is dropped along with the empty rooms.
      if (roomSync != null) {
        people = roomSync.getNumber_of_joined();
      } else {
        people = 0;
      }
      if (people != 0) {
        filterRoomSyncs.add(roomSync);
      }
    }
    // A first page replaces all rooms and shows the empty layout when none qualify; later pages
    // append to both allRooms and the adapter.
    if (fragment.pageInfo.isFirstPage()) {
      fragment.allRooms.clear();
      if (filterRoomSyncs.isEmpty()) {
        fragment.adapter.setList(fragment.allRooms);
        View view = fragment.getLayoutInflater().inflate(R.layout.competition_empty, null);
        BaseQuickAdapter adapter = fragment.adapter;
        adapter.setEmptyView(view);
      } else {
        fragment.allRooms.addAll(filterRoomSyncs);
        fragment.adapter.setList(fragment.allRooms);
      }
    } else {
      fragment.allRooms.addAll(filterRoomSyncs);
      fragment.adapter.addData(filterRoomSyncs);
    }
    // Paging ends when fewer rooms than PAGE_SIZE arrive from the server. Otherwise load more stays
    // available.
    if (roomSyncs.size() < PageInfoKt.getPAGE_SIZE()) {
      // The unfiltered count is what matters: if PAGE_SIZE were 10, a page of 10 rooms with 4
      // empty adds 6 rows and still allows another load.
      fragment.adapter.getLoadMoreModule().loadMoreEnd(false);
    } else {
      fragment.adapter.getLoadMoreModule().loadMoreComplete();
    }
  }

  public final CompetitionListFragment fragment;

  // Parses each room's ext JSON into a RoomSync
  private List<RoomSync> normalFun(List<? extends NewRoom> list) {
    List<RoomSync> roomSyncs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));

    for (NewRoom room : list) {
      // A new Gson parses each ext; a null ext makes fromJson return null, which the filter in
      // onChanged treats as an empty room.
      roomSyncs.add((RoomSync) new com.google.gson.Gson().fromJson(room.getExt(), RoomSync.class));
    }

    return roomSyncs;
  }
}
