/*
 * Base for BuddyFragment that builds the fragment's Hilt component on first use, wraps the attach
 * context, and injects the fragment once on first attach. Both onAttach overloads call
 * initializeComponentContext, which creates the wrapper only while it is null and then calls
 * injectBuddyFragment through BuddyFragmentInjector. Because getContext returns that wrapper, it
 * is null before attach. The Activity overload rejects a later attach to a different activity.
 */
package app.sport.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseFragment;
import com.jalmezo.sport.ui.competition.BuddyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableBuddyFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Wraps the host context; it is null until the first attach and is assigned only while null.
     */
    public ContextWrapper componentContext;

    public final Object componentLock = new Object();
    /**
     * volatile together with componentLock gives double-checked locking, so concurrent callers
     * create only one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Ensures the fragment is injected at most once, even if attach runs again.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is used because this class's getContext returns componentContext,
            // which is still null at this point.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((BuddyFragmentInjector) generatedComponent()).injectBuddyFragment((BuddyFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters built from this wrapper give inflated views a context tied to this fragment,
        // so those views can reach its component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes when there is no wrapper yet or the wrapper leads to the same activity;
        // attaching to a different activity after a retained instance fails it.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
