package app.sport.realscene;

import com.jalmezo.sport.ui.realscene.RealSceneListFragment;

/**
 * Implemented by the generated component; injects the members of
 * {@link RealSceneListFragment} from {@link HiltRealSceneListFragment}.
 */
public interface RealSceneListFragmentInjector {
    /**
     * Called by HiltRealSceneListFragment at most once per instance, guarded by its injected flag.
     */
    void injectRealSceneListFragment(RealSceneListFragment realSceneListFragment);
}
