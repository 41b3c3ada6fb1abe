/*
 * Single-use listener: when the watched Lottie animation ends, it removes every listener from that
 * animation view and tells the game view to update the given event's state with false. The start,
 * repeat and cancel callbacks only check their argument.
 */
package app.mars.view;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class GameEndAnimListener implements Animator.AnimatorListener {
    public final EventSprite event;
    public final LottieAnimationView animationView;
    public final MarsView gameView;

    public GameEndAnimListener(LottieAnimationView animation, MarsView gv, EventSprite arg) {
        this.animationView = animation;
        this.gameView = gv;
        this.event = arg;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Clearing the listeners before the update means a replay of the same animation does not
        // update the event a second time.
        this.animationView.removeAllAnimatorListeners();
        this.gameView.updateEventState(false, event);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
