/*
 * Seek bar listener that, on every progress change, writes a converted and formatted distance into
 * the host view's distanceValue text.
 */
package app.sport.controls;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garvefen.base.ext.UIKt;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;

public final class DistanceSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final WorkoutOptionView2 host;

   public DistanceSeekListener(WorkoutOptionView2 host) {
      this.host = host;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
      TextView textView = (TextView)this.host.findCachedView(R.id.distanceValue);
      Intrinsics.checkNotNullExpressionValue(textView, "distanceValue");
      // Progress is mapped to steps of 100 starting at 100, so progress 0 gives 100 and progress 4
      // gives 500, before convertDistance and format with 2; fromUser is ignored, so changes made
      // from code update the text too.
      textView.setText(UIKt.format(ExtKt.convertDistance(100 + progress * 100), 2));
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
