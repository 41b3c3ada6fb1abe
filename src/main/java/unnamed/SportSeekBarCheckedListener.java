/*
 * Checked-change listener for WorkoutOptionView2 whose tag picks one of five seek bars: 0
 * inclineSeekBar, 1 speedSeekBar, 2 spmSeekBar, 3 resSeekBar and 4 rpmSeekBar. On each change it
 * looks that bar up in the view's cached views and passes it, with the new checked state, to the
 * static updateBarStyle. Tags outside 0 to 4 throw a NullPointerException.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.sport.controls.WorkoutOptionView2;

import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

public final class SportSeekBarCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int tag;

    public SportSeekBarCheckedListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int tag = this.tag;
        if (tag == 0) {
            WorkoutOptionView2 workoutOptionView2 = (WorkoutOptionView2) this.target;
            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) workoutOptionView2.findCachedView(R.id.inclineSeekBar);
            // checkNotNullExpressionValue throws, naming the bar in its message, if the bar is
            // missing from the view, rather than passing null on to updateBarStyle.
            Intrinsics.checkNotNullExpressionValue(appCompatSeekBar, "inclineSeekBar");
            // updateBarStyle is static, so it takes the owning view explicitly as its first
            // argument.
            WorkoutOptionView2.updateBarStyle(workoutOptionView2, appCompatSeekBar, z);
        } else if (tag == 1) {
            WorkoutOptionView2 workoutOptionView22 = (WorkoutOptionView2) this.target;
            AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) workoutOptionView22.findCachedView(R.id.speedSeekBar);
            Intrinsics.checkNotNullExpressionValue(appCompatSeekBar2, "speedSeekBar");
            WorkoutOptionView2.updateBarStyle(workoutOptionView22, appCompatSeekBar2, z);
        } else if (tag == 2) {
            WorkoutOptionView2 workoutOptionView23 = (WorkoutOptionView2) this.target;
            AppCompatSeekBar appCompatSeekBar3 = (AppCompatSeekBar) workoutOptionView23.findCachedView(R.id.spmSeekBar);
            Intrinsics.checkNotNullExpressionValue(appCompatSeekBar3, "spmSeekBar");
            WorkoutOptionView2.updateBarStyle(workoutOptionView23, appCompatSeekBar3, z);
        } else if (tag == 3) {
            WorkoutOptionView2 workoutOptionView24 = (WorkoutOptionView2) this.target;
            AppCompatSeekBar appCompatSeekBar4 = (AppCompatSeekBar) workoutOptionView24.findCachedView(R.id.resSeekBar);
            Intrinsics.checkNotNullExpressionValue(appCompatSeekBar4, "resSeekBar");
            WorkoutOptionView2.updateBarStyle(workoutOptionView24, appCompatSeekBar4, z);
        } else if (tag == 4) {
            WorkoutOptionView2 workoutOptionView25 = (WorkoutOptionView2) this.target;
            AppCompatSeekBar appCompatSeekBar5 = (AppCompatSeekBar) workoutOptionView25.findCachedView(R.id.rpmSeekBar);
            Intrinsics.checkNotNullExpressionValue(appCompatSeekBar5, "rpmSeekBar");
            WorkoutOptionView2.updateBarStyle(workoutOptionView25, appCompatSeekBar5, z);
        } else {
            throw null;
        }
    }
}
