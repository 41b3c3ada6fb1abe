/*
 * Click listener for the pause dialog of SportGamePlayActivity, reached through the this$0 of the
 * _pauseDialogView$2 target. Tag 0 resumes play: it dismisses the dialog, restores the pause icon,
 * sets the motion state machine to START, hides the gray shade and calls the activity's onResume.
 * Tag 1 dismisses the dialog, calls onPause and shows the end-exercise dialog.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.game.SportGamePlayActivity;
import com.jalmezo.sport.ui.game.SportGamePlayActivity$showExitDialog$1;
import com.jalmezo.sport.ui.game.SportGamePlayActivity$showExitDialog$2;

public final class PauseDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public PauseDialogClickListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag == 0) {
            q0.b.a.m pauseDialog = ((_pauseDialogView$2) this.target).this$0.pauseDialog;
            // pauseDialog may be null, in which case dismissal is skipped rather than failing.
            if (pauseDialog != null) {
                pauseDialog.dismiss();
            }
            SportGamePlayActivity sportGamePlayActivity = ((_pauseDialogView$2) this.target).this$0;
            ImageView pauseButton = (ImageView) sportGamePlayActivity._$_findCachedViewById(R.id.ivPause);
            if (pauseButton != null) {
                pauseButton.setImageResource(R.drawable.sport_ic_tr_pause);
            }
            // The state machine is a shared singleton; it is switched to START here, before
            // onResume is called below.
            MotionStateMachine.INSTANCE.setSportStatus(SportState.START);
            View grayShadeView = sportGamePlayActivity._$_findCachedViewById(R.id.grayShadeView);
            if (grayShadeView != null) {
                ViewExtendsKt.gone(grayShadeView);
            }
            ((_pauseDialogView$2) this.target).this$0.onResume();
        } else if (tag == 1) {
            q0.b.a.m pauseDialog2 = ((_pauseDialogView$2) this.target).this$0.pauseDialog;
            if (pauseDialog2 != null) {
                pauseDialog2.dismiss();
            }
            SportGamePlayActivity sportGamePlayActivity2 = ((_pauseDialogView$2) this.target).this$0;
            sportGamePlayActivity2.onPause();
            // Both callbacks passed to showEndExerciseDialog wrap this same activity, and onPause
            // has already run by the time the dialog is shown.
            ExtKt.showEndExerciseDialog(new SportGamePlayActivity$showExitDialog$1(sportGamePlayActivity2), new SportGamePlayActivity$showExitDialog$2(sportGamePlayActivity2));
        } else {
            throw null;
        }
    }
}
