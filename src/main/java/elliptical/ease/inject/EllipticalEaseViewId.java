/*
 * Reports the ellipticalEaseFragment resource id as the view type for this provider.
 */
package elliptical.ease.inject;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class EllipticalEaseViewId implements ViewTypeProvider {

    @Override
    public int getViewType() {
        return R.id.ellipticalEaseFragment;
    }
}
