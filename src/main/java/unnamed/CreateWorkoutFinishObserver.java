/*
 * LiveData observer for a CreateWorkoutActivity: both tags handle an emitted Boolean the same way,
 * by setting the result to RESULT_OK (-1) and finishing the activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.ui.workout.CreateWorkoutActivity;

public final class CreateWorkoutFinishObserver<T> implements Observer<T> {
    public final Object target;
    public final int tag;

    public CreateWorkoutFinishObserver(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int tag = this.tag;
        // The Boolean is read but ignored, so true and false both finish; a null value throws
        // before the activity finishes.
        if (tag == 0) {
            ((Boolean) value).booleanValue();
            ((CreateWorkoutActivity) this.target).setResult(-1);
            ((CreateWorkoutActivity) this.target).finish();
        } else if (tag == 1) {
            ((Boolean) value).booleanValue();
            ((CreateWorkoutActivity) this.target).setResult(-1);
            ((CreateWorkoutActivity) this.target).finish();
        } else {
            throw null;
        }
    }
}
