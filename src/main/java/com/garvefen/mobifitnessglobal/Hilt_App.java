/*
 * Base application that owns the singleton component and injects App with it.
 * ApplicationComponentManager calls the supplier to build SingletonC from
 * DaggerApp_HiltComponents_SingletonC and returns that component from generatedComponent. onCreate
 * injects App before BaseApplication's own onCreate runs.
 */
package com.garvefen.mobifitnessglobal;

import com.garvefen.base.ui.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManager {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // ApplicationContextModule receives this application, so bindings that need the
          // application context get it.
          return DaggerApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
              .build();
        }
      });

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
    super.onCreate();
  }

  public final ApplicationComponentManager componentManagerInstance() {
    return componentManager;
  }
}
