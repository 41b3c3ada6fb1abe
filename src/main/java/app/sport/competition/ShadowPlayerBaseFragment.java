/*
 * Base fragment that wires Hilt into ShadowPlayerFragment. It lazily builds a
 * FragmentComponentManager, injects the fragment the first time it attaches, and provides a
 * context and layout inflater wrapped around that component. Both onAttach overloads lead into
 * initializeComponentContext, whose null check makes wrapping and injection happen once per
 * instance.
 */
package app.sport.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseFragment;
import com.jalmezo.sport.ui.competition.ShadowPlayerFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** A base class for Hilt Fragments. */
public abstract class ShadowPlayerBaseFragment extends BaseFragment
    implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns the component-aware wrapper instead of the raw host context; it stays null until an
    // attach has run.
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read outside the lock is the fast path; the second check inside the lock stops
    // two first callers from each building a manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      // Injection happens in the same one-time block, after the wrapper exists; the cast fails
      // unless this object is a ShadowPlayerFragment.
      if (!injected) {
        injected = true;
        ((ShadowPlayerInjector) generatedComponent()).injectShadowPlayerFragment((ShadowPlayerFragment)this);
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
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects an activity that differs from the one already wrapped, since the old wrapper would
    // otherwise stay tied to the previous activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
