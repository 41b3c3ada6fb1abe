package app.course.hilt;

import androidx.lifecycle.Observer;

import com.garvefen.base.data.SportMode;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;

public final class CourseModeObserver<T> implements Observer {
    /**
     * The observer holds no state, so one shared instance can serve every registration.
     */
    public static final CourseModeObserver INSTANCE = new CourseModeObserver();

    @Override
    public final void onChanged(Object num) {
        // Switch the motion state machine into course mode and start it once the value drops to zero or below.
        if (((Integer) num).intValue() <= 0) {
            MotionStateMachine.INSTANCE.setSportMode(SportMode.COURSE);
            MotionStateMachine.INSTANCE.setSportStatus(SportState.START);
        }
    }
}
