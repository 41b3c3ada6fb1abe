/*
 * Hilt base for the bike workout fragment. On whichever attach comes first it stores a
 * FragmentContextWrapper for the host context and injects once through the generated component
 * cast to BikeWorkoutInjector. That wrapper is what getContext returns, and each layout inflater
 * request is wrapped freshly around the superclass inflater.
 */
package k.a.a.a.c.bike.workout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalmezo.sport.ui.main.BaseSportModeFragment;
import com.jalmezo.sport.ui.main.bike.workout.BikeWorkoutFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BikeWorkoutHiltBase extends BaseSportModeFragment {
    /**
     * Null before attach, which makes getContext return null until then.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public void inject() {
        // The flag flips before injection, so extra calls are ignored; the cast fails unless this
        // object is a BikeWorkoutFragment.
        if (!this.injected) {
            this.injected = true;
            ((BikeWorkoutInjector) generatedComponent()).injectBikeWorkoutFragment((BikeWorkoutFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach creates the wrapper and injects; later attaches keep the stored
        // one.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // This holds on the first attach, or when findActivity of the held wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Uses the same null guard as the Context overload, so neither path re-injects.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }
}
