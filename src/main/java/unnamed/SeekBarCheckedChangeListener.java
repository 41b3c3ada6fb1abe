/*
 * Check-change listener for a WorkoutOptionView3 that finds one seek bar by kind and passes it,
 * with the new checked state, to setBarAppearance.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalmezo.sport.R;
import app.sport.controls.WorkoutOptionView3;

public final class SeekBarCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
  public final Object target;
  // Selects which seek bar this listener updates.
  public final int kind;

  /**
   * kind is fixed at construction, so one listener always drives the same bar.
   */
  public SeekBarCheckedChangeListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // Kind picks the bar: 0 incline, 1 speed, 2 spm, 3 res, 4 rpm; any other kind throws a
    // NullPointerException.
    int action = this.kind;
    switch(action) {
      default:
        throw null;
      case 4: {
        WorkoutOptionView3 optionView = (WorkoutOptionView3)this.target;
        // The checked state z goes through unchanged, so checking and unchecking the box call
        // setBarAppearance with true and false.
        AppCompatSeekBar rpmSeekBar = (AppCompatSeekBar)optionView.findViewCached(R.id.rpmSeekBar);
        WorkoutOptionView3.setBarAppearance(optionView, rpmSeekBar, z);
        return;
      }
      case 3: {
        WorkoutOptionView3 optionView = (WorkoutOptionView3)this.target;
        AppCompatSeekBar resSeekBar = (AppCompatSeekBar)optionView.findViewCached(R.id.resSeekBar);
        WorkoutOptionView3.setBarAppearance(optionView, resSeekBar, z);
        return;
      }
      case 2: {
        WorkoutOptionView3 optionView = (WorkoutOptionView3)this.target;
        AppCompatSeekBar spmSeekBar = (AppCompatSeekBar)optionView.findViewCached(R.id.spmSeekBar);
        WorkoutOptionView3.setBarAppearance(optionView, spmSeekBar, z);
        return;
      }
      case 0: {
        WorkoutOptionView3 optionView = (WorkoutOptionView3)this.target;
        AppCompatSeekBar inclineSeekBar = (AppCompatSeekBar)optionView.findViewCached(R.id.inclineSeekBar);
        WorkoutOptionView3.setBarAppearance(optionView, inclineSeekBar, z);
        return;
      }
      case 1: {
        WorkoutOptionView3 optionView = (WorkoutOptionView3)this.target;
        AppCompatSeekBar speedSeekBar = (AppCompatSeekBar)optionView.findViewCached(R.id.speedSeekBar);
        // Kind 1 is the last case, so it ends the switch without a return.
        WorkoutOptionView3.setBarAppearance(optionView, speedSeekBar, z);
      }
    }
  }
}
