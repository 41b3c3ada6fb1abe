/*
 * Sets up dependency injection for a fragment. On the first attach it wraps the host context in a
 * fragment context wrapper and asks the lazily built fragment component to inject the fragment,
 * once only. The fragment must be a BaseSportModeFragment for the casts to hold. The component
 * manager is created on first demand under a lock. The same kind of wrapper backs getContext and
 * the layout inflater, so views and view models reach the fragment's component. Until onAttach
 * runs, getContext returns null.
 */
package app.inject.sport.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseFragment;
import com.jalmezo.sport.ui.main.BaseSportModeFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GeneratedBaseSportModeFragment extends BaseFragment implements
    GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in componentManagerInstance hands other threads a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    // Only the first attach builds the wrapper and injects; later attaches keep the wrapper
    // already held.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManagerInstance() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A later attach passes only when the wrapper already held resolves to the same activity; any
    // other activity fails the check. The first attach passes because the wrapper is still null.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context ties inflated views to this fragment, so a view that looks
    // up its component finds the fragment's one.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public void inject() {
    // The flag is set before the call, so a repeat call does nothing, and an injection that throws
    // is not retried.
    if (!injected){
      injected = true;
      ((BaseSportModeFragmentInjector) generatedComponent()).injectBaseSportModeFragment((BaseSportModeFragment) this);
    }
  }
}
