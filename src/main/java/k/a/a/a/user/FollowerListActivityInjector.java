package k.a.a.a.user;

import com.jalmezo.sport.ui.user.FollowerListActivity;

/**
 * Implemented by the generated component; injects the members of
 * {@link FollowerListActivity} from {@link HiltFollowerListActivity}.
 */
public interface FollowerListActivityInjector {
    /**
     * Called from HiltFollowerListActivity.onCreate at most once per activity instance.
     */
    void injectFollowerListActivity(FollowerListActivity followerListActivity);
}
