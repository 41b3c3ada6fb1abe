package k.a.a.a.c.bike;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;

import y0.j.b.o;

/**
 * Listener for a Lottie view. Only the repeat callback changes anything; the other three only pass
 * their argument on.
 */
public final class AnimationRepeatPauser implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;

    public AnimationRepeatPauser(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    // Stops the animation at the end of a loop while the sport is manually paused.
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        o.e(animator, "animator");
        // The status is read at each repeat, so a pause taken mid-loop takes effect only when that
        // loop finishes. Any other status lets looping go on.
        if (MotionStateMachine.INSTANCE.getSportStatus() == SportState.MANUAL_PAUSE) {
            this.animationView.f();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        o.e(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        o.e(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        o.e(animator, "animator");
    }
}
