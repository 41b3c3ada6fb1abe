/*
 * Starts the animator held by a rowing workout background view group each time this runnable runs.
 * That animator must already exist, because run calls start on it with no null check.
 */
package app.sport.controls;

import com.jalmezo.sport.ui.widget.RowingWorkoutBackgroundViewGroup;

public final class AnimationStarter implements Runnable {
    public final RowingWorkoutBackgroundViewGroup background;

    @Override
    public final void run() {
        this.background.animator.start();
    }

    public AnimationStarter(RowingWorkoutBackgroundViewGroup rowingWorkoutBackgroundViewGroup) {
        this.background = rowingWorkoutBackgroundViewGroup;
    }
}
