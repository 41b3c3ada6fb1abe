/*
 * Hilt base for the treadmill workout fragment, built on TreadmillSportFragment. When first
 * attached it wraps the host context and injects the TreadmillWorkoutFragment subclass through the
 * inherited generatedComponent. Both onAttach overloads repeat this wrap-then-inject step behind a
 * null check, so whichever runs first does the work. The Activity overload also rejects
 * reattachment to a different activity.
 */
package app.treadmill.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import sport.treadmill.TreadmillSportFragment;

import com.jalmezo.sport.ui.main.treadmill.workout.TreadmillWorkoutFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class TreadmillWorkoutFragmentBase extends TreadmillSportFragment {
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * Null until the first onAttach, since it returns the wrapper and not the host context.
     */
    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    /**
     * The flag keeps injection to one run however many times this is called; the cast fails unless
     * this is a TreadmillWorkoutFragment.
     */
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TreadmillWorkoutFragmentInjector) generatedComponent()).injectTreadmillWorkoutFragment((TreadmillWorkoutFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps each inflater so inflated views get a context tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedWrapper = this.contextWrapper;
        boolean sameContext = false;
        // True when no wrapper exists yet, or when findActivity of the existing wrapper is this
        // activity.
        if (attachedWrapper == null || FragmentComponentManager.findActivity(attachedWrapper) == activity) {
            sameContext = true;
        }
        // Fails when a retained fragment comes back under another activity, because the wrapper
        // and the injected objects belong to the first one.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }
}
