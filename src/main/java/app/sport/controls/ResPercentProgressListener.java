/*
 * Shows a resistance value in the resPercentValue label of a WorkoutOptionView2, looked up through
 * its findCachedView, whenever the bar's progress changes.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能作用：抗阻百分比条监听
 **/
public final class ResPercentProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final WorkoutOptionView2 owner;

    public ResPercentProgressListener(WorkoutOptionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView resPercentValue = (TextView) owner.findCachedView(R.id.resPercentValue);
        Intrinsics.checkNotNullExpressionValue(resPercentValue, "resPercentValue");
        // Each step adds five, starting at five: progress 0 shows 5, progress 3 shows 20 and
        // progress 19 shows 100. Changes made from code update the label too.
        resPercentValue.setText(String.valueOf((i * 5) + 5));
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
