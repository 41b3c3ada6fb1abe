/*
 * Writes a one-based rpm value into the rpmValue text of the WorkoutOptionView3 it holds each time
 * the seek bar moves. The touch start and stop callbacks do nothing beyond the null check.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

public final class RpmPanelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final WorkoutOptionView3 panel;

    public RpmPanelSeekListener(WorkoutOptionView3 panel) {
        this.panel = panel;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView rpmValue = (TextView) this.panel.findViewCached(R.id.rpmValue);
        Intrinsics.checkNotNullExpressionValue(rpmValue, "rpmValue");
        // Adding one makes progress 0 read as 1 and progress 59 read as 60.
        rpmValue.setText(String.valueOf(progress + 1));
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
