/*
 * Reports the bikeSmartFragment resource id as a fixed view type.
 */
package k.a.a.a.c.bike.smart;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class BikeSmartIdProvider implements ViewTypeProvider {
    @Override // app.inject.sport.main.ViewTypeProvider
    public int getViewType() {
        return R.id.bikeSmartFragment;
    }
}
