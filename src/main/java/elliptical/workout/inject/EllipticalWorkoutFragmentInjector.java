/*
 * The method the base class calls on its generated component for EllipticalWorkoutFragment.
 */
package elliptical.workout.inject;

import com.jalmezo.sport.ui.main.elliptical.workout.EllipticalWorkoutFragment;

public interface EllipticalWorkoutFragmentInjector  {
    void injectEllipticalWorkoutFragment(EllipticalWorkoutFragment def);
}
