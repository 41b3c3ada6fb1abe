/*
 * Base dialog fragment that gives PersonalInformationDialog its Hilt component, a wrapped context
 * and a ViewModel factory. On attach, initializeComponentContext wraps the host context and
 * performs injection through a lazily created FragmentComponentManager. After that, getContext
 * returns the wrapper, and the layout inflater is rewrapped so that inflated views see the same
 * component.
 */
package app.sport.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.competition.PersonalInformationDialog;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** A base class for Hilt Dialogs. */
public abstract class PersonalInformationBaseDialog extends DialogFragment implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns the wrapper built on attach, so before the first attach this is null.
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager once under double-checked locking; the volatile field keeps the unlocked
    // read from seeing a partly built object.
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
    // The null check means calls from both onAttach overloads wrap and inject only once; the cast
    // requires this object to be a PersonalInformationDialog.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!injected) {
        injected = true;
        ((PersonalInformationInjector) generatedComponent()).injectPersonalInformationDialog((PersonalInformationDialog) this);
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
    // Fails with the message if a later attach targets a different activity than the one already
    // wrapped, because the cached context and injected objects belong to the first one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
