/*
 * Forwards each swipe-to-refresh gesture to the held UserFragment's loadData, so pulling down on
 * the SwipeRefreshLayout reloads that fragment.
 */
package k.a.a.a.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmezo.sport.ui.user.UserFragment;

public final class UserFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.loadData();
    }

    public UserFragmentRefreshListener(UserFragment fragment) {
        this.fragment = fragment;
    }
}
