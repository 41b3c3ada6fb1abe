/*
 * Stops a Lottie view at a loop boundary when the shared sport state machine reports a manual
 * pause; start, end and cancel callbacks do nothing.
 */
package app.ui.bike;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;

public final class LottiePauseListener implements Animator.AnimatorListener {

    public final LottieAnimationView lottieView;

    public LottiePauseListener(LottieAnimationView lottieAnimationView) {
        this.lottieView = lottieAnimationView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        // Checked only on repeat, so a pause requested mid-cycle lets the current cycle play out
        // before the view stops, and the view is left at a cycle boundary.
        if (MotionStateMachine.INSTANCE.getSportStatus() == SportState.MANUAL_PAUSE) {
            this.lottieView.pauseAnimation();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
