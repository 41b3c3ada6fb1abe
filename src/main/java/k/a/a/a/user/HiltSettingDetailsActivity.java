package k.a.a.a.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.user.SettingDetailsActivity;

/**
 * Hilt base class of {@link SettingDetailsActivity}: injects the activity before it is created.
 */
public abstract class HiltSettingDetailsActivity extends BaseActivity implements t0.a.b.b {

    /**
     * Created by the first generatedComponent() call; volatile so the double-checked lock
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
        // Injection comes before super.onCreate so members exist during the base onCreate; the
        // flag prevents a second injection.
        if (!injected) {
            injected = true;
            ((SettingDetailsActivityInjector) generatedComponent()).injectSettingDetailsActivity((SettingDetailsActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
