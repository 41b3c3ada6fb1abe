/*
 * Hilt base for the real-scene list fragment: once attached, it wraps the host context in a
 * fragment-scoped wrapper and injects the fragment through a component it builds lazily. Both
 * onAttach overloads call initializeComponentContext. Its null check on contextWrapper means the
 * wrapping and the injection happen at most once. After that, getContext and the layout inflater
 * hand out the wrapped context. The component manager is shared state guarded by componentLock.
 */
package app.sport.realscene;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.realscene.RealSceneListFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of {@link RealSceneListFragment}: wraps the fragment context and injects the
 * fragment once it is attached.
 */
public abstract class HiltRealSceneListFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Null until the first attach, and getContext returns it directly, so callers get null before
     * attach, not the host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so a repeated initialization never injects a second time.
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
        // Hilt's fragment factory lets view models obtained through the default provider receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Initializes the {@link #contextWrapper} if it is not already initialized.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // super.getContext() yields the raw host context; the overridden getContext would
            // return the wrapper, which is still null here.
            Context delegate = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(delegate, this);
            // Inject the fragment (if it hasn't already been).
            if (!injected) {
                injected = true;
                ((RealSceneListFragmentInjector) generatedComponent()).injectRealSceneListFragment((RealSceneListFragment) this);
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
        // The inflater's context is wrapped too, so views inflated for this fragment find Hilt's
        // view component through the fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. If the fragment
        // is re-attached to a different activity, this check throws instead of keeping the stale
        // wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
