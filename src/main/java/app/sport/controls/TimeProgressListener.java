/*
 * Shows the time bar's value in the timeValue label of a WorkoutOptionView3, found through
 * findViewCached, whenever progress changes.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能作用：时间监听回调对象
 **/
public final class TimeProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final WorkoutOptionView3 owner;

    public TimeProgressListener(WorkoutOptionView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView timeValue = (TextView) owner.findViewCached(R.id.timeValue);
        Intrinsics.checkNotNullExpressionValue(timeValue, "timeValue");
        // Each step adds ten, starting at ten: progress 0 passes 10 and progress 5 passes 60 to
        // hourMinuteSecond, and its text becomes the label.
        timeValue.setText(ExtKt.hourMinuteSecond((i + 1) * 10));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
