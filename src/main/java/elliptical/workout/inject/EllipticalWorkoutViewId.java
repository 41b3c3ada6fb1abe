/*
 * Reports the ellipticalWorkoutFragment resource id as the view type for this provider.
 */
package elliptical.workout.inject;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class EllipticalWorkoutViewId implements ViewTypeProvider {

    @Override
    public int getViewType() {
        return R.id.ellipticalWorkoutFragment;
    }
}
