package com.jalmezo.sport.ui.game

import android.animation.ObjectAnimator
import android.view.View

class FadeOutWarningRunnable(
    val warnCsLayout: View,
    val activity: SportGamePlayActivity,
    flag: Boolean
) : Runnable {
    override fun run() {
        // Replaces the activity's animator and fades alpha from 1 to 0 over fadeDuration
        // milliseconds.
        activity.warnAnimator =
            ObjectAnimator.ofFloat(warnCsLayout, "alpha", 1f, 0f)
        activity.warnAnimator.duration = activity.fadeDuration
        activity.warnAnimator.start()
        activity.warnAnimator.addListener(WarnFadeListener(this))
    }
}
