/*
 * Connects SportDataActivity to Hilt. It lazily creates one ActivityComponentManager and uses its
 * component to inject the activity's members. It also supplies Hilt's ViewModel factory. Injection
 * runs in onCreate before the superclass's onCreate, so injected members are already set when
 * BaseActivity starts.
 */
package com.garvefen.result.sportdata;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SportDataActivity extends BaseActivity implements GeneratedComponentManager {

  /**
   * Volatile, so the double-checked lock in getComponentManager publishes a fully constructed
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested through this activity go through Hilt's factory instead of the platform
    // default.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  public void inject() {
    // The flag turns repeated calls into no-ops, so members are injected at most once. The cast
    // below requires that the runtime object is a SportDataActivity.
    if (!injected) {
      injected = true;
      ((SportDataActivity_GeneratedInjector) generatedComponent()).injectSportDataActivity((SportDataActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

}
