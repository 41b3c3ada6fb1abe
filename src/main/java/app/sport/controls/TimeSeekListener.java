/*
 * Updates the timeValue text of a WorkoutTypeView as its time seek bar moves. Progress is turned
 * into steps of ten and handed to ExtKt.hourMinuteSecond, whose returned string is shown as is.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final WorkoutTypeView screen;

    public TimeSeekListener(WorkoutTypeView screen) {
        this.screen = screen;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView timeValue = (TextView) this.screen.findCachedView(R.id.timeValue);
        Intrinsics.checkNotNullExpressionValue(timeValue, "timeValue");
        // Progress 0 passes 10 and progress 5 passes 60. The plus one keeps the smallest value
        // passed above zero.
        timeValue.setText(ExtKt.hourMinuteSecond((progress + 1) * 10));
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
