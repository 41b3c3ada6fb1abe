/*
 * Base fragment that wires Hilt into WorkoutListFragment. On attach it wraps the host context in a
 * FragmentContextWrapper, keeps it as componentContext, and injects the fragment once through
 * WorkoutListInjector. getContext returns that wrapper, and layout inflaters are built over a
 * wrapper too, so views see the fragment's component. The component manager is created lazily
 * under a lock, and ViewModels use Hilt's fragment factory.
 */
package sport.workout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.workout.WorkoutListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltWorkoutListFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is
        // created even under concurrent first calls.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until an onAttach has run, since componentContext is only set in
        // initializeComponentContext.
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Both onAttach overloads call this method; the null check makes any later call a no-op,
        // so wrapping and injection happen once.
        if (componentContext == null) {
            Context context = super.getContext();
            // super.getContext() is the raw host context; wrapping it is what the fragment exposes
            // from then on.
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((WorkoutListInjector) this.generatedComponent()).injectWorkoutListFragment((WorkoutListFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inout = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the default inflater in a FragmentContextWrapper, so views inflated by this
        // fragment get a context tied to the fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inout, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper base = componentContext;
        // On a later attach, the stored wrapper must resolve to the same activity; a different
        // activity fails the check and throws.
        Preconditions.checkState(
                base == null || FragmentComponentManager.findActivity(base) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."

        );
        initializeComponentContext();
    }
}
