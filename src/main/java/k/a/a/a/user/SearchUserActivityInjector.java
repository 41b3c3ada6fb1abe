package k.a.a.a.user;

import com.jalmezo.sport.ui.user.SearchUserActivity;

/**
 * Implemented by the generated component; injects the members of
 * {@link SearchUserActivity} from {@link HiltSearchUserActivity}.
 */
public interface SearchUserActivityInjector {
    /**
     * Called from HiltSearchUserActivity.onCreate at most once per activity instance.
     */
    void injectSearchUserActivity(SearchUserActivity searchUserActivity);
}
