package app.sport.competition;

import com.jalmezo.sport.ui.competition.BuddyFragment;

/**
 * Load-more hook. It advances pageNum before fetchFriends runs.
 */
public final class BuddyLoadMoreListener implements k.b.a.a.a.f.f {
    public final BuddyFragment fragment;

    public BuddyLoadMoreListener(BuddyFragment buddyFragment) {
        this.fragment = buddyFragment;
    }

    @Override // k.b.a.a.a.f.f
    public final void a() {
        BuddyFragment buddyFragment = this.fragment;
        buddyFragment.pageNum++;
        buddyFragment.fetchFriends();
    }
}
