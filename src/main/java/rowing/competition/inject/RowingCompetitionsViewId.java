/*
 * Reports the rowingCompetitionsFragment resource id as the view type for this provider.
 */
package rowing.competition.inject;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class RowingCompetitionsViewId implements ViewTypeProvider {
    @Override
    public int getViewType() {
        return R.id.rowingCompetitionsFragment;
    }
}
