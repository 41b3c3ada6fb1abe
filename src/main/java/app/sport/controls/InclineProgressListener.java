/*
 * Mirrors the incline seek bar of a WorkoutOptionView2 into that view's inclineValue label,
 * shifting the raw progress down by ten.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能作用：坡度条监听
 **/
public final class InclineProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final WorkoutOptionView2 owner;

    public InclineProgressListener(WorkoutOptionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView inclineValue = (TextView) owner.findCachedView(R.id.inclineValue);
        Intrinsics.checkNotNullExpressionValue(inclineValue, "inclineValue");
        // Progress 0 shows -10 and progress 25 shows 15. The fromUser flag is ignored, so
        // setProgress calls from code also refresh the label.
        inclineValue.setText(String.valueOf(i - 10));
    }

    /**
     * Touch start and stop only check the argument for null.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

}
