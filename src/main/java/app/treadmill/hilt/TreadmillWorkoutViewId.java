/*
 * Supplies R.id.treadmillWorkoutFragment as the view type through ViewTypeProvider.
 */
package app.treadmill.hilt;

import app.inject.sport.main.ViewTypeProvider;

import com.jalmezo.sport.R;

public final class TreadmillWorkoutViewId implements ViewTypeProvider {
    @Override
    public final int getViewType() {
        return R.id.treadmillWorkoutFragment;
    }
}
