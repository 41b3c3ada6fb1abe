package app.sport.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseFragment;
import com.jalmezo.sport.ui.competition.ShadowPlayerFragment;

/** A base class for Hilt Fragments. */
public abstract class ShadowPlayerBaseFragment extends BaseFragment
    implements t0.a.b.b {

  /**
   * This wraps the host context, and getContext returns it, so it is null before attach.
   */
  public ContextWrapper componentContext;

  /**
   * Built lazily and volatile so the double-checked lock publishes it safely.
   */
  public volatile t0.a.a.c.c.e component;

  public final Object componentLock = new Object();

  public boolean injected = false;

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
   * This only acts while componentContext is null, so the wrapper is made once. The injected flag
   * keeps field injection to one pass.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new t0.a.a.c.c.f(context, this);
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
    // The inflater is rebuilt over the wrapped context so inflated views resolve through it.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new t0.a.a.c.c.f(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The check allows a first attach or a re-attach to the same activity. A retained fragment
    // moved to a new activity fails here.
    k.m.a.b.x.h.Q(
        wrappedContext == null || t0.a.a.c.c.e.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
