/*
 * Hilt base for the live-action fragment, built on BaseSportModeFragment. Both onAttach overloads
 * wrap the host context once and then call inject, which casts generatedComponent() to the
 * injector and injects this instance. The contextWrapper null check makes a second attach reuse
 * the first wrapper. onAttach(Activity) first checks that any existing wrapper belongs to the same
 * activity.
 */
package app.sport.realscene;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalmezo.sport.ui.main.BaseSportModeFragment;
import com.jalmezo.sport.ui.realscene.RealSceneLiveActionFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of {@link RealSceneLiveActionFragment}: wraps the fragment context and injects
 * the fragment once it is attached.
 */
public abstract class HiltRealSceneLiveActionFragment extends BaseSportModeFragment {

    /**
     * Null before the first attach; getContext returns it as is.
     */
    public ContextWrapper contextWrapper;
    /**
     * Flipped before injecting, so any later call to inject does nothing.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void inject() {
        // Inject the fragment (if it hasn't already been).
        if (!injected) {
            injected = true;
            ((RealSceneLiveActionFragmentInjector) generatedComponent()).injectRealSceneLiveActionFragment((RealSceneLiveActionFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) {
            // The superclass context is the unwrapped host; this class's getContext would still
            // return null at this point.
            Context delegate = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(delegate, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets inflated views reach the fragment's Hilt component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper exists from an earlier attach, its activity must equal the new one,
        // otherwise checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            Context delegate = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(delegate, this);
            inject();
        }
    }
}
