/*
 * Shows a full-screen black dialog that announces a stage, fades its content in and out, then
 * dismisses itself and calls finishListener. The constructor fills in the text from the zero-based
 * stage number. show queues a 2 s fade-in followed by a 2 s fade-out in the shared AnimatorSet,
 * whose end listener does the teardown. Detaching from the window removes that listener before
 * cancelling the set.
 */
package com.jalmezo.sport.ui.widget.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.jalmezo.sport.R
import app.util.ActivityStack
import kotlinx.android.synthetic.main.game_stage_dialog_layout.view.*

class GameStageDialog(context: Context, stage: Int, private val finishListener: () -> Unit) : Dialog(context) {

    // Scheduled duration of each stage, indexed by stage
    private val stageTimes = listOf("1:00", "2:00", "3:00", "2:00", "3:00","4:00","3:00","4:00","5:00")

    private val animatorSet: AnimatorSet = AnimatorSet()

    val contentView by lazy {
        LayoutInflater.from(context).inflate(R.layout.game_stage_dialog_layout, null)
    }

    // The window takes ActivityStack's screen width and height so the dialog covers the screen.
    // stage must not be negative: stage 2 shows "STAGE 3" with "3:00", and 8 or more hides the
    // duration row.
    init {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ActivityStack.getScreenWidth()
                height = ActivityStack.getScreenHeight()
            }
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(contentView)
        if (stage >= 8) {
            contentView.tvStage.text = context.getString(R.string.more_stage_coming)
            contentView.durationLayout.gone()
        } else {
            contentView.tvStage.text = "STAGE ${stage + 1}"
            contentView.durationLayout.visible()
            contentView.tvScheduledTime.text = stageTimes[stage]
        }

        // Matches the start value of the fade-in, so the content never shows at full opacity
        // before show runs.
        contentView.alpha = 0.1f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling an Animator also fires onAnimationEnd, so the listeners are removed first;
        // otherwise a torn-down dialog would dismiss again and call finishListener.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }

    override fun show() {
        super.show()
        val alphaAnimatorIn = ObjectAnimator.ofFloat(contentView, "alpha", 0.1f, 1f).setDuration(2000)
        val alphaAnimatorOut = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0.0f).setDuration(2000)
        animatorSet.apply {
            play(alphaAnimatorIn).before(alphaAnimatorOut)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {}

                override fun onAnimationEnd(p0: Animator?) {
                    this@GameStageDialog.dismiss()
                    finishListener.invoke()
                }

                override fun onAnimationCancel(p0: Animator?) {}

                override fun onAnimationStart(p0: Animator?) {}
            })
        }.start()
    }
}
