package app.sport.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.competition.PersonalInformationDialog;

/** A base class for Hilt Dialogs. */
public abstract class PersonalInformationBaseDialog extends q0.l.a.k_2 implements t0.a.b.b {

  public ContextWrapper componentContext;

  /**
   * Built lazily and volatile so the double-checked lock publishes it safely.
   */
  public volatile t0.a.a.c.c.e component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * This is null until initializeComponentContext has run from onAttach.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new t0.a.a.c.c.e(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k.m.a.b.x.h.T0(this);
  }

  /**
   * The body only runs while componentContext is null, so the wrapper is built once. The flag also
   * keeps injection to a single run per instance.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new t0.a.a.c.c.f(context, this);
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
    // Views inflated by the dialog use an inflater rebuilt over the wrapped context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new t0.a.a.c.c.f(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // This passes on first attach, or when re-attached to the activity the wrapper was built from.
    // A different activity fails.
    k.m.a.b.x.h.Q(
        wrappedContext == null || t0.a.a.c.c.e.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
