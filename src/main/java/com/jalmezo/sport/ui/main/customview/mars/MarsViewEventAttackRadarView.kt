/*
 * Returns a new, unconfigured Lottie animation view for the stored context on each call.
 */
package com.jalmezo.sport.ui.main.customview.mars

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

class MarsViewEventAttackRadarView(private val context: Context) : () -> LottieAnimationView {
    override fun invoke(): LottieAnimationView = LottieAnimationView(context)
}
