package app.sport.competition;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.competition.FriendsListActivity;

/** A base class for Hilt Activities. */
public abstract class FriendsListBaseActivity extends BaseActivity implements t0.a.b.b {

    /**
     * Built lazily in generatedComponent. It is volatile so the double-checked lock hands a fully
     * built object to other threads.
     */
    public volatile t0.a.a.c.c.a component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new t0.a.a.c.c.a(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k.m.a.b.x.h.J0(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fields are set during creation. The flag limits
        // it to once per instance.
        if (!injected) {
            injected = true;
            ((FriendsListActivityInjector) generatedComponent()).injectFriendsListActivity((FriendsListActivity)this);
        }
        super.onCreate(savedInstanceState);
    }
}
