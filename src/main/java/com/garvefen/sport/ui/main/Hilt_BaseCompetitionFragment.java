/*
 * Wraps this fragment's context so that dependency injection runs once and views come from the
 * fragment's component. The first attach builds a FragmentContextWrapper around the host context
 * and injects the fragment. Later attaches reuse that wrapper, and the overload that takes an
 * Activity rejects a different host. getContext returns the wrapper, and the layout inflater is
 * rebuilt on top of it.
 */
package com.garvefen.sport.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalmezo.sport.ui.main.BaseSportModeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseCompetitionFragment extends BaseSportModeFragment {
  private ContextWrapper componentContext;

  /**
   * Keeps inject from running twice, even if both attach overloads reach it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Throws IllegalStateException when a wrapper already exists but belongs to a different
    // activity, because the cached wrapper would point at the old host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context tied to the fragment, not only to the
    // activity.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the wrapper does not exist yet.
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first attach builds the wrapper and injects. Later calls find a wrapper and do
    // nothing.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
      inject();
    }
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the component call, so a nested call back into inject returns at
    // once.
    injected = true;
    ((BaseCompetitionFragment_GeneratedInjector) generatedComponent())
        .injectBaseCompetitionFragment((BaseCompetitionFragment) this);
  }
}
