/*
 * Runnable that, when run, calls applyTargetToDevice on the object reached through the two this$0
 * links of the held outer instance.
 */
package app.treadmill.hilt;

import com.jalmezo.sport.ui.main.treadmill.workout.TreadmillWorkoutFragment$onViewCreated$2$1;

public final class TreadmillWorkoutRunnable implements Runnable {
    public final TreadmillWorkoutFragment$onViewCreated$2$1 outer;

    public TreadmillWorkoutRunnable(TreadmillWorkoutFragment$onViewCreated$2$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.this$0.this$0.applyTargetToDevice();
    }
}
