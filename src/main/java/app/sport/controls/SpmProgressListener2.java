package app.sport.controls;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmezo.sport.R;

import y0.j.b.o;

/**
 * 功能作用：SPM条监听
 **/
public final class SpmProgressListener2 implements SeekBar.OnSeekBarChangeListener {

    public final WorkoutOptionView3 owner;

    public SpmProgressListener2(WorkoutOptionView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        o.e(seekBar, "seekBar");
        TextView spmValue = (TextView) owner.findViewCached(R.id.spmValue);
        o.d(spmValue, "spmValue");
        // The shown value is progress + 1, so progress 0 shows 1, the lowest SPM the bar can
        // select.
        spmValue.setText(String.valueOf(i + 1));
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
