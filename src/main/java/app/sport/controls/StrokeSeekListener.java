/*
 * Seek bar listener for WorkoutOptionView that shows the stroke value in the strokeValue text as
 * multiples of ten, starting at ten.
 */
package app.sport.controls;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

public final class StrokeSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final WorkoutOptionView host;

   public StrokeSeekListener(WorkoutOptionView host) {
      this.host = host;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
      TextView textView = (TextView)this.host.findCachedView(R.id.strokeValue);
      Intrinsics.checkNotNullExpressionValue(textView, "strokeValue");
      // Progress 0 shows "10" and progress 5 shows "60"; fromUser is ignored, so changes made from
      // code update the text too.
      textView.setText(String.valueOf((progress + 1) * 10));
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
