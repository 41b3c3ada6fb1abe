/*
 * Click handler for the pause dialog, reached through this$0 of the _pauseDialogView$2 target.
 * Kind 0 dismisses the pause dialog if one exists and resumes through playSportStatus, and kind 1
 * calls showWhenBackPressed.
 */
package unnamed;

import android.view.View;

public final class PauseDialogActionClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public PauseDialogActionClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      ((_pauseDialogView$2)target).this$0.showWhenBackPressed();
      return;
    }
    q0.b.a.m pauseDialog = ((_pauseDialogView$2)target).this$0.getPauseDialog();
    // playSportStatus still runs when there is no dialog to dismiss.
    if (pauseDialog != null) {
      pauseDialog.dismiss();
    }
    ((_pauseDialogView$2)target).this$0.playSportStatus();
  }
}
