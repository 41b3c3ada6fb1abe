package app.sport.realscene;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvefen.message.ExtKt;
import com.jalmezo.sport.ui.realscene.RealSceneListFragment;
import com.jalmezo.sport.ui.vm.RealSceneViewModel;
import com.jalmezo.sport.ui.vm.RealSceneViewModel$getSceneList$1;

/**
 * Each pull-to-refresh launches a new getSceneList coroutine on the fragment's view model.
 */
public final class SceneListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RealSceneListFragment fragment;

    @Override
    public final void onRefresh() {
        // Resolved through the fragment's delegate at refresh time, not when the listener is
        // built.
        RealSceneViewModel value = (RealSceneViewModel) this.fragment.viewModelDelegate.getValue();
        // Reload the scene list
        ExtKt.launch(value, new RealSceneViewModel$getSceneList$1(value, null));
    }

    public SceneListRefreshListener(RealSceneListFragment fragment) {
        this.fragment = fragment;
    }
}
