package app.sport.competition;

import com.jalmezo.sport.ui.competition.FriendsListActivity;

/**
 * Reloads the friends screen when the callback fires.
 */
public final class FriendsListCallback implements k.b.a.a.a.f.f {
    public final FriendsListActivity this$0;

    public FriendsListCallback(FriendsListActivity friendsListActivity) {
        this.this$0 = friendsListActivity;
    }

    @Override // k.b.a.a.a.f.f
    public final void a() {
        this.this$0.loadData();
    }
}
