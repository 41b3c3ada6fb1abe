/*
 * Shows the SPM bar's value in the spmValue label of a WorkoutOptionView3, found through its
 * findViewCached, on every progress change, whether from the user or from code.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能作用：SPM条监听
 **/
public final class SpmProgressListener2 implements SeekBar.OnSeekBarChangeListener {

    public final WorkoutOptionView3 owner;

    public SpmProgressListener2(WorkoutOptionView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView spmValue = (TextView) owner.findViewCached(R.id.spmValue);
        Intrinsics.checkNotNullExpressionValue(spmValue, "spmValue");
        // The bar is zero-based but the label starts at one, so progress 0 shows 1 and progress 59
        // shows 60.
        spmValue.setText(String.valueOf(i + 1));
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
