/*
 * Click handler for a SportGamePlayActivity: kind 0 runs the activity's back handling, and kind 1
 * pauses the game and shows the pause dialog and pause state.
 */
package unnamed;

import android.view.View;

import com.jalmezo.sport.ui.game.SportGamePlayActivity;

public final class SportGameExitClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public SportGameExitClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View view) {
    // Kind 1 calls onPause directly, then shows the dialog, then the pause state.
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      ((SportGamePlayActivity)target).onPause();
      SportGamePlayActivity.showPauseDialog((SportGamePlayActivity)target);
      SportGamePlayActivity.showPauseState((SportGamePlayActivity)target);
      return;
    }
    ((SportGamePlayActivity)target).onBackPressed();
  }
}
