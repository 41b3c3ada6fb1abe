package app.sport.plan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseFragment;
import com.jalmezo.sport.ui.plan.AdjustHeightWeightFragment;
import com.jalmezo.sport.ui.plan.AdjustHeightWeightInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injection casts this to AdjustHeightWeightFragment, so any subclass must also be one.
 */
public abstract class Hilt_AdjustHeightWeightFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * This is volatile so the double-checked lock in generatedComponent publishes a fully built
     * component to other threads.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getFragmentFactory(this);
        }

    public final void initializeComponentContext() {
        // The wrapper is built on the first attach only. Until then getContext returns null.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // This flag keeps injection to once per instance.
            if (!this.injected) {
                this.injected = true;
                ((AdjustHeightWeightInjector) generatedComponent()).injectAdjustHeightWeightFragment((AdjustHeightWeightFragment) this);
            }
        }
    }

        @Override
        public final Object generatedComponent() {
            if (this.component == null) {
                synchronized (this.componentLock) {
                    if (this.component == null) {
                        this.component = new FragmentComponentManager(this);
                    }
                }
            }
            return this.component.generatedComponent();
        }

        @Override
        public Context getContext() {
            return this.componentContext;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Both onAttach overloads call this. The null check makes the second call a no-op.
            initializeComponentContext();
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Views inflated by this fragment see a wrapper around the inflater rather than the
            // bare one.
            return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            ContextWrapper contextWrapper = this.componentContext;
            boolean attachedToSameActivity = false;
            // This is true on the first attach, with no wrapper yet, or when findActivity of the
            // existing wrapper is this same activity.
            if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
                attachedToSameActivity = true;
            }
            Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initializeComponentContext();
        }
}
