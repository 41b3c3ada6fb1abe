/*
 * Injects a SportActivity through its activity component and supplies the activity's default view
 * model factory. The component manager is made once, under a lock, on the first generatedComponent
 * call.
 */
package app.inject.sport.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.main.SportActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedSportActivity extends BaseActivity implements
    GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Injection runs before super.onCreate, so the injected fields are already set when the base
    // activity's creation code runs. The flag keeps a second onCreate on the same instance from
    // injecting again.
    if (!injected){
      injected = true;
      ((SportActivityInjector) generatedComponent()).injectSportActivity((SportActivity) this);
    }
    super.onCreate(bundle);
  }
}
