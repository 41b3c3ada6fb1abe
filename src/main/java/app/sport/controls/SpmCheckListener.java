/*
 * Toggling the check box locks or unlocks the host's spm seek bar. When checked, the bar is
 * disabled and gets the gray track and thumb drawables; when unchecked, it is enabled and gets the
 * normal ones back.
 */
package app.sport.controls;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalmezo.sport.R;

import java.util.Objects;
import com.blankj.utilcode.util.Utils;

public final class SpmCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final WorkoutOptionView host;

   public SpmCheckListener(WorkoutOptionView host) {
      this.host = host;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      WorkoutOptionView host = this.host;
      // Looked up through the host's view cache on every toggle rather than being stored in this
      // listener.
      AppCompatSeekBar spmSeekBar = (AppCompatSeekBar)host.findCachedView(R.id.spmSeekBar);
      SeekBar seekBar = spmSeekBar;
      Intrinsics.checkNotNullExpressionValue(seekBar, "spmSeekBar");
      Objects.requireNonNull(host);
      // Enabled is the inverse of the checked state, so checking the box stops the user from
      // dragging the bar.
      spmSeekBar.setEnabled(!isChecked);
      // Drawables come from the application context returned by Utils.getApp(), and are loaded
      // again on each toggle.
      spmSeekBar.setProgressDrawable(isChecked ? Utils.getApp().getDrawable(R.drawable.bg_gray_bar) : Utils.getApp().getDrawable(R.drawable.bg_bar));
      spmSeekBar.setThumb(isChecked ? Utils.getApp().getDrawable(R.drawable.sport_gray_seek_bar_thumb) : Utils.getApp().getDrawable(R.drawable.sport_seek_bar_thumb));
   }
}
