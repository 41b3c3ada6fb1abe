/*
 * Ends the warning fade started by FadeOutWarningRunnable; on normal completion it restores the
 * layout's opacity and switches the hint text and icon to the go state.
 */
package com.jalmezo.sport.ui.game

import android.animation.Animator
import android.widget.ImageView
import android.widget.TextView
import com.jalmezo.sport.R

class WarnFadeListener(private val runnable: FadeOutWarningRunnable) : SportGamePlayActivity.AnimationCancelListener() {
    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd after a cancel as well, so the inherited cancelled flag
        // keeps a cancelled fade from swapping the hint.
        if (!cancelled) {
            runnable.warnCsLayout.alpha = 1f
            val tvStepHint = runnable.activity.findViewById<TextView>(R.id.tvStepHint)
            tvStepHint.text =
                runnable.activity.getString(R.string.go)
            val ivWarning = runnable.activity.findViewById<ImageView>(R.id.ivWarning)
            ivWarning.setImageResource(R.drawable.sport_ic_move_on)
        }
    }
}
