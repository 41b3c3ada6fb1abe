/*
 * Hilt base for the course list fragment. When attached it wraps the host context, injects the
 * CourseFragment subclass once, and from then on hands out the wrapper as its context. Both
 * onAttach overloads call initializeComponentContext, whose null check makes any later call a
 * no-op. The Activity overload also rejects reattachment to a different activity. Inflaters are
 * wrapped too, and ViewModels default to Hilt's fragment factory.
 */
package app.course.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseFragment;
import com.jalmezo.sport.ui.course.CourseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CourseFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Returns the wrapper rather than the host context, so it is null until the first onAttach.
     */
    @Override
    public Context getContext() {
        return this.componentContext;
    }

    /**
     * The wrapper and the injection happen together on the first call only; the cast fails unless
     * the runtime class is CourseFragment.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((CourseFragmentInjector) generatedComponent()).injectCourseFragment((CourseFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so inflated views carry a context tied to this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when no wrapper exists yet, or when findActivity of the existing wrapper is this
        // activity.
        boolean sameContext = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        // Fails when a retained fragment is attached to another activity, since the existing
        // wrapper and the injected objects belong to the old one.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
