/*
 * Gives GameDetailActivity its Hilt setup: a lazily created, lock-guarded component manager
 * supplies the component, and onCreate uses it to inject the activity once before the base
 * activity's own onCreate runs. The default ViewModel factory also comes from Hilt, so ViewModels
 * requested without an explicit factory are built through it.
 */
package app.game;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.game.GameDetailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of {@link GameDetailActivity}: injects the activity once, before
 * {@code super.onCreate} runs.
 */
public abstract class GameDetailActivityBase extends BaseActivity implements GeneratedComponentManager {
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager component;

  public boolean injected = false;

  /**
   * Returns the activity's component, creating its manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    // Unlocked check first; the locked recheck stops two threads from each building a manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ActivityComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Nullable
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Injecting before super.onCreate means injected members are already set for anything
    // BaseActivity's onCreate calls.
    if (!injected) {
      injected = true;
      ((GameDetailActivityInjector) generatedComponent())
          .injectGameDetailActivity(
              (GameDetailActivity) this);
    }
    super.onCreate(bundle);
  }
}
