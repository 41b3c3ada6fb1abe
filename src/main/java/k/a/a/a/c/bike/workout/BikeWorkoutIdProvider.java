/*
 * Reports the bikeWorkoutFragment resource id as a fixed view type.
 */
package k.a.a.a.c.bike.workout;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class BikeWorkoutIdProvider implements ViewTypeProvider {
    @Override // app.inject.sport.main.ViewTypeProvider
    public int getViewType() {
        return R.id.bikeWorkoutFragment;
    }
}
