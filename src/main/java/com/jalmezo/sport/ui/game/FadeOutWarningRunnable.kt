/*
 * Fades the warning layout from opaque to transparent over activity.fadeDuration, keeps the
 * animator on the activity and attaches WarnFadeListener to finish the hint change.
 */
package com.jalmezo.sport.ui.game

import android.animation.ObjectAnimator
import android.view.View

class FadeOutWarningRunnable(
    val warnCsLayout: View,
    val activity: SportGamePlayActivity,
    flag: Boolean
) : Runnable {
    override fun run() {
        activity.warningAnimator =
            ObjectAnimator.ofFloat(warnCsLayout, "alpha", 1f, 0f)
        activity.warningAnimator.duration = activity.fadeDuration
        activity.warningAnimator.start()
        activity.warningAnimator.addListener(WarnFadeListener(this))
    }
}
