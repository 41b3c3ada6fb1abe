/*
 * Reports the ellipticalSmartFragment resource id as the view type for this provider.
 */
package elliptical.smart.inject;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class EllipticalSmartViewId implements ViewTypeProvider {

    @Override
    public int getViewType() {
        return R.id.ellipticalSmartFragment;
    }
}
