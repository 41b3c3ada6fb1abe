package k.a.a.a.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.user.FollowerListActivity;

/**
 * Hilt base class of {@link FollowerListActivity}: injects the activity before it is created.
 */
public abstract class HiltFollowerListActivity extends BaseActivity implements t0.a.b.b {

    /**
     * Created on the first generatedComponent() call; volatile so the double-checked lock
     * publishes it fully.
     */
    public volatile t0.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new t0.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k.m.a.b.x.h.J0(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate, so members are set before the base class's onCreate runs;
        // the flag keeps it to once.
        if (!injected) {
            injected = true;
            ((FollowerListActivityInjector) generatedComponent()).injectFollowerListActivity((FollowerListActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
