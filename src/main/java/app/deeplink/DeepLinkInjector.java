/*
 * Injection entry point that the activity's generated component is cast to.
 */
package app.deeplink;

import com.jalmezo.base.ui.deeplink.DeepLinkActivity;

public interface DeepLinkInjector {
   void injectDeepLinkActivity(DeepLinkActivity activity);
}
