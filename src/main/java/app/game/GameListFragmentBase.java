/*
 * Gives GameListFragment the same Hilt attach sequence. Once a host is attached, the raw context
 * is wrapped and stored in the context field, which getContext returns from then on, and the
 * component injects the fragment a single time. The component manager is created on first demand
 * behind a lock and shared by every later call. Inflaters handed out by the fragment carry a
 * wrapper bound to it, and a second attach must come from the same activity.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.game.GameListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of {@link GameListFragment}: wraps the fragment's context and injects
 * the fragment once, when it is first attached.
 */
public abstract class GameListFragmentBase extends Fragment implements GeneratedComponentManager {
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager component;

  public ContextWrapper context;

  public boolean injected = false;

  /**
   * Returns the fragment's component, creating its manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the unlocked read skips the lock once the manager exists, and the
    // inner check stops two threads from each building one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Nullable
  @Override
  public Context getContext() {
    // Returns the wrapper field, which stays null until the first attach creates it.
    return context;
  }

  @Nullable
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void initializeComponentContext() {
    if (context == null) {
      // super.getContext() is used because this class's getContext returns the still-null field.
      context =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // The flag limits injection to one pass per instance; the cast to GameListFragment only
      // succeeds when that is the concrete class.
      if (!injected) {
        injected = true;
        ((GameListFragmentInjector) generatedComponent())
            .injectGameListFragment(
                (GameListFragment) this);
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
    LayoutInflater inflator = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapper bound to this fragment.
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflator, this));
  }

  /**
   * @deprecated @see {@link #onAttach(Context)}
   */
  @Deprecated
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // this.context is the wrapper field, not the onAttach parameter; it is null on the first
    // attach, so the check passes then.
    ContextWrapper wrapper = this.context;
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Safe to reach from both overloads: the null check makes every call after the first do
    // nothing.
    initializeComponentContext();
  }
}
