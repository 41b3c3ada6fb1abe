/*
 * Hides the given Lottie view through the gone extension when the animation it is attached to
 * ends; the other callbacks only check their argument. It never removes itself, so it fires on
 * every end for as long as it stays attached.
 */
package app.mars.view;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.base.ext.ViewExtendsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnEndListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;

    public HideOnEndListener(LottieAnimationView animatView) {
        this.animationView = animatView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ViewExtendsKt.gone(animationView);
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
