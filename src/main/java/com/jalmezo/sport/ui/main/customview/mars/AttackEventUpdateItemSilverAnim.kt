/*
 * Makes the item's view shake sideways without end, unless the event is an attack or an advance.
 * The animator is stored on the AttackEventView so other actions can cancel it later.
 */
package com.jalmezo.sport.ui.main.customview.mars

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.mars.view.EventSprite
import com.garvefen.base.ext.getDp
import kotlin.jvm.internal.Ref

class AttackEventUpdateItemSilverAnim(
    private val attackEventView: AttackEventView,
    private val item: EventSprite,
    private val marsItemView: Ref.ObjectRef<View>
) : () -> Unit {
    override fun invoke() {
        when (item.eventType) {
            MarsInfoModel.MarsEventType.ATTACK, MarsInfoModel.MarsEventType.ADVANCE -> {}
            else -> {
                attackEventView.silverAnim = ObjectAnimator.ofFloat(
                    marsItemView.element, "translationX", getDp(10f)
                ).apply {
                    duration = 500
                    // Moves 10 dp right over 500 ms, then back, and repeats forever because
                    // REVERSE alternates direction.
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
                attackEventView.silverAnim?.start()
            }
        }
    }
}
