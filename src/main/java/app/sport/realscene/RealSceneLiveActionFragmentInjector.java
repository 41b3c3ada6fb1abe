package app.sport.realscene;

import com.jalmezo.sport.ui.realscene.RealSceneLiveActionFragment;

/**
 * Implemented by the generated component; injects the members of
 * {@link RealSceneLiveActionFragment} from {@link HiltRealSceneLiveActionFragment}.
 */
public interface RealSceneLiveActionFragmentInjector {
    /**
     * Called from HiltRealSceneLiveActionFragment.inject(), at most once per fragment instance.
     */
    void injectRealSceneLiveActionFragment(RealSceneLiveActionFragment realSceneLiveActionFragment);
}
