/*
 * Animator listener that clears the fire view's updated flag each time the animation repeats.
 */
package app.sport.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RocketResetListener extends AnimatorListenerAdapter {
    public final EllipticalFireView rocket;


    public RocketResetListener(EllipticalFireView ellipticalFireView) {
        this.rocket = ellipticalFireView;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationRepeat(Animator animator) {
        // A null animator fails here, before the flag is touched.
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationRepeat(animator);
        rocket.updated = false;
    }
}
