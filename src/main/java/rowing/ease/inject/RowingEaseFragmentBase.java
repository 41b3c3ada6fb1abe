/*
 * Gives a sport-mode fragment a context wrapper that carries the fragment, built on first attach,
 * and injects the fragment through the generated component once. Whichever attach callback runs
 * first while componentContext is null builds the wrapper and injects, and the other callback then
 * skips both steps.
 */
package rowing.ease.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalmezo.sport.ui.main.BaseSportModeFragment;
import com.jalmezo.sport.ui.main.rowing.ease.RowingEaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

// Wraps the fragment's context for the component and injects the fragment once.
public abstract class RowingEaseFragmentBase extends BaseSportModeFragment {

    /**
     * Null until the first attach, so getContext returns null before then.
     */
    public ContextWrapper componentContext;
    /**
     * Set before the injector runs, so any later call to inject returns at once.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void inject(){
        if (!injected){
            injected = true;
            ((RowingEaseFragmentInjector) generatedComponent()).injectRowingEaseFragment((RowingEaseFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null){
            // Reads the base context from super, because this class's getContext returns
            // componentContext, which is still null here.
            Context baseContext = super.getContext();
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(baseContext,this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call, around the inflater from super, so inflation goes
        // through a context tied to this fragment.
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater,this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach passes only if findActivity of the existing wrapper is this same
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            inject();
        }
    }
}
