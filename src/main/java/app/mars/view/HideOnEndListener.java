package app.mars.view;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.base.ext.ViewExtendsKt;

import y0.j.b.o;

/**
 * Hides the animation view only on a normal end. A cancel leaves it shown.
 */
public final class HideOnEndListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;

    public HideOnEndListener(LottieAnimationView animatView) {
        this.animationView = animatView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        o.e(animator, "animator");
        // gone also frees the view's layout space.
        ViewExtendsKt.gone(animationView);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        o.e(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        o.e(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        o.e(animator, "animator");
    }
}
