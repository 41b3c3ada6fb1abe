/*
 * Applies each list of friends delivered to this lifecycle Observer to the BuddyFragment that owns
 * the list. It stops the refresh spinner, re-enables load-more, and then either replaces the
 * adapter contents on page 1 or appends on later pages. It reads and writes the fragment's shared
 * pageNum, adapter and timing fields, which BuddyRefreshListener and BuddyLoadMoreListener also
 * set before calling fetchFriends.
 */
package app.sport.competition;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.PageInfoKt;
import com.jalmezo.sport.ui.competition.BuddyFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BuddyListObserver implements Observer {
    public final BuddyFragment fragment;

    public BuddyListObserver(BuddyFragment buddyFragment) {
        this.fragment = buddyFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        // Records when the result arrived; the logged value is the number of milliseconds since
        // the fragment's startTime.
        this.fragment.lastTime = System.currentTimeMillis();
        Log.e("time", String.valueOf(this.fragment.lastTime - this.fragment.startTime));
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment._$_findCachedViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
        // Load-more is switched back on here because BuddyRefreshListener turns it off before a
        // reload.
        this.fragment.adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Page 1 means a fresh load or a refresh, so the contents are replaced; a null or empty
        // first page shows the empty layout and clears the list.
        if (this.fragment.pageNum == 1) {
            if (list == null || list.isEmpty()) {
                View inflate = this.fragment.getLayoutInflater().inflate(R.layout.empty_layout, null);
                BaseQuickAdapter adapter = this.fragment.adapter;
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                adapter.setEmptyView(inflate);
                adapter.setList(null);
            } else {
                this.fragment.adapter.setList(list);
            }
        } else {
            BaseQuickAdapter adapter = this.fragment.adapter;
            // On later pages a null list fails this check and throws, so only page 1 tolerates
            // null.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            adapter.addData(list);
        }
        // A page shorter than the page size is taken as the last one: with a page size of 20, 7
        // items end loading while 20 items allow another load.
        if (list == null || list.size() < PageInfoKt.getPAGE_SIZE()) {
            this.fragment.adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            this.fragment.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
