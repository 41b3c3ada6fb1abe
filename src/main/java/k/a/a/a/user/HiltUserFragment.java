/*
 * Hilt base for the user fragment, built on BaseLazyFragment. Once attached, it wraps the host
 * context in a fragment-scoped wrapper and injects the fragment through a lazily built component.
 * Both onAttach overloads go through initializeComponentContext, whose null check on
 * contextWrapper limits wrapping and injection to one time. getContext and the layout inflater
 * then return the wrapped context. componentLock guards the shared component manager.
 */
package k.a.a.a.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseLazyFragment;
import com.jalmezo.sport.ui.user.UserFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of {@link UserFragment}: wraps the fragment context and injects the fragment
 * once it is attached.
 */
public abstract class HiltUserFragment extends BaseLazyFragment implements GeneratedComponentManager {

    /**
     * Null until the first attach; getContext returns it unchanged, so callers see null before
     * attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so repeating initialization cannot inject twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory lets view models from the default provider receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Initializes the {@link #contextWrapper} if it is not already initialized.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // Uses the superclass context because this class's getContext would return the
            // still-null wrapper.
            Context delegate = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(delegate, this);
            // Inject the fragment (if it hasn't already been).
            if (!injected) {
                injected = true;
                ((UserFragmentInjector) generatedComponent()).injectUserFragment((UserFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped as well, so views inflated here can reach Hilt's view
        // component through the fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // An existing wrapper must come from this same activity; a fragment attached again to
        // another activity makes checkState throw.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
