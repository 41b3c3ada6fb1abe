package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

public final class SpmSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final WorkoutOptionView host;

   public SpmSeekListener(WorkoutOptionView host) {
      this.host = host;
   }

   /**
    * Only the label changes; the start and stop tracking callbacks do nothing.
    */
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      y0.j.b.o.e(seekBar, "seekBar");
      TextView textView = (TextView)this.host.findCachedView(R.id.spmValue);
      y0.j.b.o.d(textView, "spmValue");
      // The shown value is progress + 1, so the bar's zero position reads 1; fromUser is ignored.
      textView.setText(String.valueOf(progress + 1));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      y0.j.b.o.e(seekBar, "seekBar");
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      y0.j.b.o.e(seekBar, "seekBar");
   }
}
