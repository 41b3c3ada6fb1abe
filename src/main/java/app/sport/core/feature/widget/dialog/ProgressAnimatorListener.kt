package app.sport.core.feature.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.jalmezo.sport.ui.widget.dialog.GameEventDialog

/**
 * When the event dialog's progress has run through, the dialog closes and hands on to its finish
 * listener (which starts the event).
 */
class ProgressAnimatorListener(private val dialog: GameEventDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismiss()
        dialog.finishListener()
    }
}
