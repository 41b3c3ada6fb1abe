/*
 * Turns the speed bar's progress into a formatted speed and writes it into the speedValue label of
 * a WorkoutOptionView2.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garvefen.base.ext.UIKt;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能作用：速度条监听
 **/
public final class SpeedProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final WorkoutOptionView2 owner;

    public SpeedProgressListener(WorkoutOptionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView speedValue = (TextView) owner.findCachedView(R.id.speedValue);
        Intrinsics.checkNotNullExpressionValue(speedValue, "speedValue");
        // Progress counts tenths up from 1.0, so progress 0 gives 1.0 and progress 25 gives 3.5.
        // That number goes through convertSpeed and is then formatted with 2 by UIKt.format.
        // Dividing by 10.0 keeps the fraction that integer division would drop.
        speedValue.setText(UIKt.format(ExtKt.convertSpeed(Double.valueOf((i + 10) / 10.0)), 2));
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
