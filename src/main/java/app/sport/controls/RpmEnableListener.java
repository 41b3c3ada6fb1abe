/*
 * Switches the rpm seek bar on a WorkoutTypeView between active and locked whenever the bound
 * compound button changes, and swaps its track and thumb drawables to match.
 */
package app.sport.controls;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalmezo.sport.R;

import app.util.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

public final class RpmEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final WorkoutTypeView screen;

    public RpmEnableListener(WorkoutTypeView screen) {
        this.screen = screen;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SeekBar rpmSeekBar = (AppCompatSeekBar) this.screen.findCachedView(R.id.rpmSeekBar);
        Intrinsics.checkNotNullExpressionValue(rpmSeekBar, "rpmSeekBar");
        // A checked button locks the rpm bar and greys it out
        rpmSeekBar.setEnabled(!isChecked);
        // Drawables come from ActivityStack.currentContext(), so a context must be current when
        // the button changes. Track and thumb are both replaced so that neither keeps the look of
        // the other state.
        Drawable drawable = ActivityStack.currentContext().getDrawable(isChecked ? R.drawable.bg_gray_bar : R.drawable.bg_bar);
        Drawable drawable2 = ActivityStack.currentContext().getDrawable(isChecked ? R.drawable.sport_gray_seek_bar_thumb : R.drawable.sport_seek_bar_thumb);
        rpmSeekBar.setProgressDrawable(drawable);
        rpmSeekBar.setThumb(drawable2);
    }
}
