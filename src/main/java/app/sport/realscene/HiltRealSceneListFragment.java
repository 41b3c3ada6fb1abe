package app.sport.realscene;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.realscene.RealSceneListFragment;

/**
 * Hilt base class of {@link RealSceneListFragment}: wraps the fragment context and injects the
 * fragment once it is attached.
 */
public abstract class HiltRealSceneListFragment extends Fragment implements t0.a.b.b {

    /**
     * Stays null until the first attach, so getContext() returns null before onAttach.
     */
    public ContextWrapper contextWrapper;
    public volatile t0.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to at most once per instance, since both onAttach overloads reach
     * initializeComponentContext().
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new t0.a.a.c.c.e(this);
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
        return k.m.a.b.x.h.T0(this);
    }

    /**
     * Initializes the {@link #contextWrapper} if it is not already initialized.
     */
    public final void initializeComponentContext() {
        // Only the first call after attach builds the wrapper and injects; later calls do nothing.
        if (contextWrapper == null) {
            Context delegate = super.getContext();
            contextWrapper = new t0.a.a.c.c.f(delegate, this);
            // Inject the fragment (if it hasn't already been).
            if (!injected) {
                // The flag is set before the injector runs, so if injection throws it is not
                // retried on a later attach.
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
        // A new wrapper is built around the parent inflater on every call; it is not cached in
        // contextWrapper.
        return LayoutInflater.from(new t0.a.a.c.c.f(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach (wrapper still null), or when the existing wrapper resolves
        // to this same activity; any other activity fails with the message below.
        k.m.a.b.x.h.Q(wrapper == null || t0.a.a.c.c.e.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
