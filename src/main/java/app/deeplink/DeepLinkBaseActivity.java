package app.deeplink;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.base.ui.deeplink.DeepLinkActivity;

import k.m.a.b.x.h;

public abstract class DeepLinkBaseActivity extends BaseActivity implements t0.a.b.b {
   public volatile t0.a.a.c.c.a activityComponent;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      if (this.activityComponent == null) {
         synchronized (this.componentLock) {
            if (this.activityComponent == null) {
               this.activityComponent = new t0.a.a.c.c.a(this);
            }
         }
      }
      return this.activityComponent.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return h.J0(this);
   }

   public boolean injected = false;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (!this.injected) {
         this.injected = true;
         ((DeepLinkInjector)this.generatedComponent()).injectDeepLinkActivity((DeepLinkActivity) this);
      }

      super.onCreate(savedInstanceState);
   }
}
