/*
 * When the watched Lottie animation ends, runs the attack view's hide-car action if one is set,
 * then moves and resizes a separate target view and plays the car-smash animation in it. The
 * target must be a LottieAnimationView, because it is cast to one. The start, repeat and cancel
 * callbacks only check their argument.
 */
package app.mars.view;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.ui.main.customview.mars.AttackEventView;

import kotlin.jvm.internal.Intrinsics;

public final class CarSmashAnimListener implements Animator.AnimatorListener {
    public final AttackEventView attackView;
    public final LottieAnimationView animationView;
    public final View target;

    public CarSmashAnimListener(LottieAnimationView animatView, AttackEventView attack, View t) {
        this.animationView = animatView;
        this.attackView = attack;
        this.target = t;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Clears every listener on animationView, this one included, so a later run of that
        // animation does not trigger the smash again.
        animationView.removeAllAnimatorListeners();
        kotlin.jvm.functions.Function0<kotlin.Unit> onAttackFinished = attackView.getHideCarViewAction();
        if (onAttackFinished != null) {
            onAttackFinished.invoke();
        }
        // shift the target view and play the smash animation in it
        LottieAnimationView smashView = (LottieAnimationView) target;
        // With d = getDp(50) the box becomes left+d, top+2d, right-d, bottom+d. For example, a 200
        // by 200 view at 0,0 with d = 50 becomes 50,100,150,250, which is 2d narrower and d
        // shorter.
        int left = smashView.getLeft();
        int newLeft = ExtKt.getDp(50) + left;
        int top = smashView.getTop();
        int shiftedTop = ExtKt.getDp(50) + top;
        int newTop = ExtKt.getDp(50) + shiftedTop;
        int newRight = smashView.getRight() - ExtKt.getDp(50);
        int bottom = smashView.getBottom();
        smashView.layout(newLeft, newTop, newRight, ExtKt.getDp(50) + bottom);
        smashView.setAnimation("car_smash.json");
        // Playback starts only when the view is idle, so a smash that is already running is not
        // restarted.
        if (!smashView.isAnimating()) {
            smashView.playAnimation();
        }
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
