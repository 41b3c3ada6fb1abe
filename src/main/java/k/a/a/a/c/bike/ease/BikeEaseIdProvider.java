/*
 * Reports the bikeEaseFragment resource id as a fixed view type.
 */
package k.a.a.a.c.bike.ease;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class BikeEaseIdProvider implements ViewTypeProvider {
    @Override // app.inject.sport.main.ViewTypeProvider
    public int getViewType() {
        return R.id.bikeEaseFragment;
    }
}
