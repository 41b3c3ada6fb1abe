/*
 * Seek bar listener for WorkoutOptionView that writes the progress into the spmValue text, shifted
 * by one so that the lowest position does not show zero.
 */
package app.sport.controls;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

public final class SpmSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final WorkoutOptionView host;

   public SpmSeekListener(WorkoutOptionView host) {
      this.host = host;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
      TextView textView = (TextView)this.host.findCachedView(R.id.spmValue);
      Intrinsics.checkNotNullExpressionValue(textView, "spmValue");
      // Progress 0 shows "1" and progress 29 shows "30"; fromUser is ignored, so changes made from
      // code also update the label.
      textView.setText(String.valueOf(progress + 1));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      // Touch start and stop only check that the bar is non-null.
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
   }
}
