/*
 * Reports the rowingWorkoutsFragment resource id as this provider's view type, a constant value.
 */
package app.sport.rowing.workout;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class RowingWorkoutsFragmentId implements ViewTypeProvider {
    @Override
    public int getViewType() {
        return R.id.rowingWorkoutsFragment;
    }
}
