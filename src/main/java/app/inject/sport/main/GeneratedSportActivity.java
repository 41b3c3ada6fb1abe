package app.inject.sport.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.main.SportActivity;

public abstract class GeneratedSportActivity extends BaseActivity implements
    t0.a.b.b {
  public volatile t0.a.a.c.c.a componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazy, thread-safe creation through double-checked locking on the volatile field.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new t0.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k.m.a.b.x.h.J0(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Fields are injected before super.onCreate, so any code run from it already sees them.
    // Injection happens only once per instance.
    if (!injected){
      injected = true;
      ((SportActivityInjector) generatedComponent()).injectSportActivity((SportActivity) this);
    }
    super.onCreate(bundle);
  }
}
