/*
 * Mirrors an animator's current value into the progress bar of a GameEventDialog.
 */
package app.ui.progress

import android.animation.ValueAnimator
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.widget.CustomProgressBar
import com.jalmezo.sport.ui.widget.dialog.GameEventDialog

class ProgressUpdateListener(
        private val dialog: GameEventDialog) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressBar = dialog.findViewById<CustomProgressBar>(R.id.progressBar)
        // The animator must produce Int values for this cast to work. The bar is looked up again
        // on every frame.
        progressBar.progress = animation.animatedValue as Int
    }

}
