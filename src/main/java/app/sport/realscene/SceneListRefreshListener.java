/*
 * Swipe-to-refresh handler for the real-scene list. Each pull asks the fragment's view model to
 * run getSceneList inside its launch helper, and any error goes to ExceptionUtil.
 */
package app.sport.realscene;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvefen.base.util.ExceptionUtil;
import com.jalmezo.sport.ui.realscene.RealSceneListFragment;
import com.jalmezo.sport.ui.vm.RealSceneViewModel;
import com.jalmezo.sport.ui.vm.RealSceneViewModelGetSceneListKt;

import kotlin.Unit;

public final class SceneListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RealSceneListFragment fragment;

    @Override
    public final void onRefresh() {
        // Fetched on each refresh, not at construction, so the fragment's current view model is
        // used.
        RealSceneViewModel value = this.fragment.getViewModelHolder();
        // Reload the scene list
        value.launch(error -> {
            // The error is only reported, not rethrown; returning Unit completes the handler.
            ExceptionUtil.INSTANCE.catchException(error);
            return Unit.INSTANCE;
        }, (scope, continuation) -> RealSceneViewModelGetSceneListKt.getSceneList(value, continuation));
    }

    public SceneListRefreshListener(RealSceneListFragment fragment) {
        this.fragment = fragment;
    }
}
