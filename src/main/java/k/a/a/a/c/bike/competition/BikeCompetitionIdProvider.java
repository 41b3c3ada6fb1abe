/*
 * Reports the bikeCompetitionFragment resource id as a fixed view type.
 */
package k.a.a.a.c.bike.competition;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class BikeCompetitionIdProvider implements ViewTypeProvider {
    @Override // app.inject.sport.main.ViewTypeProvider
    public int getViewType() {
        return R.id.bikeCompetitionFragment;
    }
}
