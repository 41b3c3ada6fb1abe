/*
 * Buttons of the pause dialog in a CourseVideoActivity: kind 0 resumes the course, kind 1 acts as
 * the back button, and other kinds throw.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.course.CourseVideoActivity;

public final class PauseDialogResumeClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public PauseDialogResumeClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View view) {
    // Kind 1 fires the iv_back view's own click handler with callOnClick, so leaving from the
    // dialog does the same as tapping back.
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      ((ImageView)((CourseVideoActivity)target)._$_findCachedViewById(R.id.iv_back)).callOnClick();
      return;
    }
    // Resuming runs in order: dismiss the dialog, hide the gray shade, let the player continue,
    // then set the motion state machine to START.
    AlertDialog dialog = ((CourseVideoActivity)target).pauseDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    View view2 = ((CourseVideoActivity)target)._$_findCachedViewById(R.id.grayShadeView);
    ViewExtendsKt.gone(view2);
    PlayerView playerView = (PlayerView)((CourseVideoActivity)target)._$_findCachedViewById(R.id.player_view);
    Player player = playerView.getPlayer();
    // With no player attached, playback is left alone but the sport status still becomes START.
    if (player != null) {
      player.setPlayWhenReady(true);
    }
    MotionStateMachine.INSTANCE.setSportStatus(SportState.START);
  }
}
