/*
 * The Hilt base casts its generated component to this to inject.
 */
package k.a.a.a.c.bike.workout;

import com.jalmezo.sport.ui.main.bike.workout.BikeWorkoutFragment;

public interface BikeWorkoutInjector {
    void injectBikeWorkoutFragment(BikeWorkoutFragment bikeWorkoutFragment);
}
