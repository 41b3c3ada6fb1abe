/*
 * Mirrors an incline seek bar's position into the inclineValue text of the WorkoutOptionView3 it
 * holds. The raw progress is shifted down by ten, so the shown value can go negative. The touch
 * callbacks only check their argument.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

public final class InclineSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final WorkoutOptionView3 panel;

    public InclineSeekListener(WorkoutOptionView3 panel) {
        this.panel = panel;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView inclineValue = (TextView) this.panel.findViewCached(R.id.inclineValue);
        Intrinsics.checkNotNullExpressionValue(inclineValue, "inclineValue");
        // Progress 0 shows -10, 10 shows 0 and 15 shows 5.
        inclineValue.setText(String.valueOf(progress - 10));
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
