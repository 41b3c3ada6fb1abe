/*
 * Shows the speed seek bar's position as a decimal in the panel's speedValue text. Integer
 * progress is mapped to tenths, offset by one whole unit. The touch callbacks only check their
 * argument.
 */
package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final WorkoutOptionView3 panel;

    public SpeedSeekListener(WorkoutOptionView3 panel) {
        this.panel = panel;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView textView = (TextView) this.panel.findViewCached(R.id.speedValue);
        Intrinsics.checkNotNullExpressionValue(textView, "speedValue");
        // Progress 0 gives 1.0 and 25 gives 3.5. Dividing as doubles keeps the tenth that integer
        // division would drop.
        Object[] args = new Object[]{((double) (progress + 10)) / ((double) 10)};
        // This format uses the default locale, so the decimal separator follows the device
        // settings.
        String format = String.format("%.1f", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
