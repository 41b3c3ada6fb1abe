/*
 * Shows the RPM bar's value in the rpmValue label of a WorkoutOptionView2, found through its
 * findCachedView, on every progress change, whether from the user or from code.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能作用：转速监听回调对象
 **/
public final class RpmProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final WorkoutOptionView2 owner;

    public RpmProgressListener(WorkoutOptionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView rpmValue = (TextView) owner.findCachedView(R.id.rpmValue);
        Intrinsics.checkNotNullExpressionValue(rpmValue, "rpmValue");
        // The bar is zero-based but the label starts at one, so progress 0 shows 1 and progress 59
        // shows 60.
        rpmValue.setText(String.valueOf(i + 1));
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
