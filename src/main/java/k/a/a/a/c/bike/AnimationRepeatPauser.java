/*
 * Lottie animation listener that acts only when a loop repeats: at each repeat it reads the shared
 * sport state from MotionStateMachine and pauses the held view if that state is MANUAL_PAUSE, so
 * the animation stops at a loop boundary. The start, end and cancel callbacks only check that
 * their argument is non-null.
 */
package k.a.a.a.c.bike;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationRepeatPauser implements Animator.AnimatorListener {
    /**
     * The view that is paused on repeat; it is fixed at construction.
     */
    public final LottieAnimationView animationView;

    public AnimationRepeatPauser(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    // Stops the animation at the end of a loop while the sport is manually paused.
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        // Throws a NullPointerException if a null animator is passed in, before any state is read.
        Intrinsics.checkNotNullParameter(animator, "animator");
        if (MotionStateMachine.INSTANCE.getSportStatus() == SportState.MANUAL_PAUSE) {
            this.animationView.pauseAnimation();
        }
    }

    /**
     * Does nothing beyond the null check, so a cancel leaves the view as it is.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
