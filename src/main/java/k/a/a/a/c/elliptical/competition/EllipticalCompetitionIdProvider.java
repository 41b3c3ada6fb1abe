/*
 * Reports the ellipticalCompetitionFragment resource id as a fixed view type for ViewTypeProvider
 * callers.
 */
package k.a.a.a.c.elliptical.competition;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class EllipticalCompetitionIdProvider implements ViewTypeProvider {
    @Override // app.inject.sport.main.ViewTypeProvider
    public int getViewType() {
        return R.id.ellipticalCompetitionFragment;
    }
}
