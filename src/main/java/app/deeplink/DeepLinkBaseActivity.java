/*
 * Base for the deep link host activity. It builds its dependency component lazily and injects into
 * itself once, before the base activity's onCreate runs.
 */
package app.deeplink;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.base.ui.deeplink.DeepLinkActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DeepLinkBaseActivity extends BaseActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager activityComponent;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // check inside it ensures only one ActivityComponentManager is created even if two threads
      // race.
      if (this.activityComponent == null) {
         synchronized (this.componentLock) {
            if (this.activityComponent == null) {
               this.activityComponent = new ActivityComponentManager(this);
            }
         }
      }
      return this.activityComponent.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this);
   }

   public boolean injected = false;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The flag limits injection to once per instance, and the cast to DeepLinkActivity requires
      // the running object to be that subclass.
      if (!this.injected) {
         this.injected = true;
         ((DeepLinkInjector)this.generatedComponent()).injectDeepLinkActivity((DeepLinkActivity) this);
      }

      super.onCreate(savedInstanceState);
   }
}
