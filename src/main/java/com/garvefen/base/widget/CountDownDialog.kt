/*
 * Shows a full-screen, non-cancelable countdown. On each tick the digit zooms in, holds, then
 * grows and fades; when the countdown ends the dialog dismisses itself and calls finishListener.
 * The init block builds the view, the animation and the timer, and starts the timer at once, so
 * counting begins on construction rather than when the dialog is shown. The timer calls back into
 * onTick, which restarts the shared animatorSet, and into onFinish.
 */
package com.garvefen.base.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder.ofFloat
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garvefen.base.ui.base.BaseApplication
import com.blankj.utilcode.util.ScreenUtils

class CountDownDialog(
    context: Context,
    duration: Long,
    private val finishListener: () -> Unit
) : Dialog(context), CountDownUtil.CountDownListener {

    /**
     * Reused for every tick. Its three steps take 400 + 200 + 400 = 1000 ms, which matches
     * INTERVAL.
     */
    private val animatorSet = AnimatorSet()
    /**
     * Sized to the whole screen and centered so the digit sits mid-screen. Falls back to monospace
     * if the font resource cannot be loaded.
     */
    private val tvCountDown: TextView by lazy {
        TextView(context).apply {
            setTextSize(80f)
            setTextColor(ContextCompat.getColor(context, com.garvefen.base.R.color.color_cyan))
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            setWidth(ScreenUtils.getScreenWidth())
            setHeight(ScreenUtils.getScreenHeight())
            typeface = ResourcesCompat.getFont(BaseApplication.instance(), com.garvefen.base.R.font.poppins)
                ?: Typeface.MONOSPACE
        }
    }
    private var timerCountDown: CountDownUtil? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(
            tvCountDown
        )

        // Each tick: grow in, hold, then grow further while fading out
        val alphaShow = ofFloat("alpha", 0.1f, 1.0f)
        val scaleXShow = ofFloat("scaleX", 0.1f, 1.0f)
        val scaleYShow = ofFloat("scaleY", 0.1f, 1.0f)
        val animatorShow = ObjectAnimator.ofPropertyValuesHolder(tvCountDown,alphaShow,scaleXShow, scaleYShow).setDuration(
            INTERVAL_PROCESS)
        // Animating scaleY from 1 to 1 keeps the digit still for 200 ms between the grow-in and
        // the fade-out.
        val animatorIdle = ObjectAnimator.ofFloat(tvCountDown, "scaleY",1.0f,1.0f).setDuration(
            INTERVAL_IDLE
        )
        val alphaHide = ofFloat("alpha", 1.0f, 0.1f)
        val scaleXHide = ofFloat("scaleX", 1.0f, 2.0f)
        val scaleYHide = ofFloat("scaleY", 1.0f, 2.0f)
        val animatorHide = ObjectAnimator.ofPropertyValuesHolder(tvCountDown,alphaHide,scaleXHide, scaleYHide).setDuration(
           INTERVAL_PROCESS
        )
        animatorSet.playSequentially(animatorShow,animatorIdle,animatorHide)

        timerCountDown = CountDownUtil(duration, INTERVAL, this)
        timerCountDown?.start()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Stops the previous tick's animation and resets the view to its start pose, so each
        // number replays from small and faint.
        animatorSet.cancel()
        // Integer division gives whole seconds, so 2999 ms left shows "2".
        tvCountDown.text = (millisUntilFinished / 1000).toString()
        tvCountDown.run {
            alpha = 0.1f
            scaleX = 0.1f
            scaleY = 0.1f
        }
        animatorSet.start()
    }

    override fun onFinish() {
        try{
            // Dismiss runs first, so if it throws, the listener is skipped and the exception is
            // dropped.
            dismiss()
            finishListener.invoke()
        }catch (e:Exception){}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation once the view leaves the window.
        animatorSet.cancel()
    }

    companion object{
        private const val INTERVAL = 1000L

        private const val INTERVAL_PROCESS = 400L

        private const val INTERVAL_IDLE = 200L
    }
}
