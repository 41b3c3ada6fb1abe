/*
 * Supplies R.id.treadmillCompetitionFragment as the view type through ViewTypeProvider; the value
 * never changes.
 */
package app.sport.treadmill.competition;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class TreadmillCompetitionFragmentId implements ViewTypeProvider {
    @Override
    public int getViewType() {
        return R.id.treadmillCompetitionFragment;
    }
}
