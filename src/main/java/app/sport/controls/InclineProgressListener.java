package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import y0.j.b.o;

/**
 * 功能作用：坡度条监听
 **/
public final class InclineProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final WorkoutOptionView2 owner;

    public InclineProgressListener(WorkoutOptionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        o.e(seekBar, "seekBar");
        TextView inclineValue = (TextView) owner.findCachedView(R.id.inclineValue);
        o.d(inclineValue, "inclineValue");
        // The value is offset by -10 so the bar can show negative incline: progress 0 shows -10
        // and progress 10 shows 0.
        inclineValue.setText(String.valueOf(i - 10));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        o.e(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        o.e(seekBar, "seekBar");
    }

}
