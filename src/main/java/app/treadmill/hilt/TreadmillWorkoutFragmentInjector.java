/*
 * Contract the generated component fulfils to inject a TreadmillWorkoutFragment instance.
 */
package app.treadmill.hilt;

import com.jalmezo.sport.ui.main.treadmill.workout.TreadmillWorkoutFragment;

public interface TreadmillWorkoutFragmentInjector {
    void injectTreadmillWorkoutFragment(TreadmillWorkoutFragment fragment);
}
