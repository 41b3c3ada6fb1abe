/*
 * Base for CompetitionListFragment that gives it a Hilt fragment component and injects it through
 * CompetitionListInjector. The first onAttach, through either overload, wraps the host context,
 * stores it in componentContext and performs the single injection. getContext returns that
 * wrapper, so it is null until attach, and inflaters handed to the fragment wrap its context the
 * same way. Attaching again to a different activity fails the precondition in the Activity
 * overload.
 */
package app.sport.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garvefen.base.ui.base.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.competition.CompetitionListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableCompetitionListFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * The wrapped host context; it is null before the first attach and is created only while null,
     * so later attaches reuse it.
     */
    public ContextWrapper componentContext;

    public final Object componentLock = new Object();
    /**
     * Created at most once; the volatile read outside the lock and the second null check inside
     * the lock avoid building two managers.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the injector runs so that a repeated attach cannot inject the fragment a second
     * time.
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
            // This must use super.getContext, because the overridden getContext returns the field
            // being assigned here.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((CompetitionListInjector) generatedComponent()).injectCompetitionListFragment((CompetitionListFragment) this);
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
        // Every layout inflated for this fragment gets a context wrapper tied to it, which lets
        // views created by that inflater reach the fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails only when a wrapper already exists and its activity differs from the one passed
        // in, for example a fragment instance reused under a new activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
