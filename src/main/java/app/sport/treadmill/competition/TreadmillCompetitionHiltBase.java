/*
 * Hilt plumbing for the treadmill competition fragment, built on BaseCompetitionFragment. On first
 * attach the base context is wrapped in a FragmentContextWrapper, saved in componentContext, and
 * used for one member injection. That injection goes through the generated component cast to
 * TreadmillCompetitionInjector. Later attaches skip both steps because the field is no longer
 * null. Re-attaching through onAttach(Activity) to a different activity fails the precondition
 * check. Both getContext and the inflater return Hilt-wrapped contexts, so code reading the
 * context gets the wrapper rather than the raw base.
 */
package app.sport.treadmill.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garvefen.sport.ui.main.BaseCompetitionFragment;
import com.jalmezo.sport.ui.main.treadmill.competition.TreadmillCompetitionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class TreadmillCompetitionHiltBase extends BaseCompetitionFragment {

    /**
     * Written once, on the first attach; it is never cleared in this class.
     */
    public ContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only on the first attach, or when findActivity of the stored wrapper is this same
        // activity.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        if (componentContext == null) {
            // Uses super.getContext() because the override below would return this same field,
            // which is still null.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new inflater around the one the superclass returns.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Guard flag set first, so injection happens at most once per instance.
            injected = true;
            ((TreadmillCompetitionInjector) (generatedComponent())).injectTreadmillCompetitionFragment(
                    (TreadmillCompetitionFragment) this);
        }
    }
}
