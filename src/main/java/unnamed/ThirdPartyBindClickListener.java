/*
 * Click handler for a ThirdPartyActivity that hands launchIfInstalled a package name: zwiftPackage
 * for kind 0 and kinomapPackage for kind 1; other kinds throw.
 */
package unnamed;

import android.view.View;

import com.jalmezo.sport.ui.user.ThirdPartyActivity;

public final class ThirdPartyBindClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public ThirdPartyBindClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      ThirdPartyActivity activity = (ThirdPartyActivity)target;
      // The activity is passed as both of the first two arguments.
      ThirdPartyActivity.launchIfInstalled(activity, activity, activity.kinomapPackage);
      return;
    }
    ThirdPartyActivity activity = (ThirdPartyActivity)target;
    ThirdPartyActivity.launchIfInstalled(activity, activity, activity.zwiftPackage);
  }
}
