/*
 * Handles the two buttons of an AdjustHeightWeightFragment through its host activity, and does
 * nothing when the fragment has no activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.jalmezo.sport.ui.plan.AdjustHeightWeightFragment;

/**
 * AdjustHeightWeightFragment buttons: kind 0 goes back, and kind 1 returns height, weight and
 * recommendedWeight to the calling activity.
 */
public final class EditResultClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public EditResultClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      // The extras hold the values of the three LiveData fields as they are at click time.
      Intent intent = new Intent();
      intent.putExtra("height", ((AdjustHeightWeightFragment)target).heightData.getValue());
      intent.putExtra("weight", ((AdjustHeightWeightFragment)target).weightData.getValue());
      intent.putExtra("recommendedWeight", ((AdjustHeightWeightFragment)target).recommendedWeightData.getValue());
      Activity fragmentActivity = ((AdjustHeightWeightFragment)target).getActivity();
      if (fragmentActivity != null) {
        // The result code is 316, and it is set before finish so the calling activity receives
        // these extras.
        fragmentActivity.setResult(316, intent);
      }
      // finish closes the host activity, which returns the result set above.
      fragmentActivity = ((AdjustHeightWeightFragment)target).getActivity();
      if (fragmentActivity != null) {
        fragmentActivity.finish();
      }
      return;
    }
    // Kind 0 goes through onBackPressed, so the activity's normal back handling applies.
    ComponentActivity fragmentActivity2 = ((AdjustHeightWeightFragment)target).getActivity();
    if (fragmentActivity2 != null) {
      fragmentActivity2.onBackPressed();
    }
  }
}
