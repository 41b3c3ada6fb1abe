/*
 * Hilt base class that wires NewSignFragment into dependency injection. On the first attach it
 * wraps the host context in a fragment-scoped wrapper and injects members through the generated
 * component, which is built lazily and only once. getContext and the layout inflater hand out
 * these wrapped contexts, so views and view models created here resolve through the fragment's
 * component. Reattaching to a different activity fails a state check.
 */
package com.garvefen.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NewSignFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set on the first attach and never cleared; until then it is null, so getContext returns null
     * before attach.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first read in componentManagerOrCreate sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_NewSignFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        // The null check makes wrapping and injection happen once, whichever onAttach overload
        // runs first or however often they run.
        if(this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    public GeneratedComponentManager componentManager() {
        return this.componentManagerOrCreate();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerOrCreate().generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public void inject() {
        if(!this.injected) {
            // The flag is set before injecting, so any later call skips injection.
            this.injected = true;
            ((NewSignFragment_GeneratedInjector)this.generatedComponent()).injectNewSignFragment(((NewSignFragment)this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean attachedToSameActivity = true;
        // A first attach has no wrapper yet and passes; later attaches pass only if the wrapper's
        // activity is the same object as the new one.
        if(componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            attachedToSameActivity = false;
        }

        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so inflated views can reach the fragment's Hilt component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManagerOrCreate() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check keeps two racing threads from creating two managers.
        if(this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
