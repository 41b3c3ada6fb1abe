/*
 * Swaps the item's image for a fixed drawable, cancels the shake held on the AttackEventView, and
 * then calls that view's listener.
 */
package com.jalmezo.sport.ui.main.customview.mars

import android.view.View
import android.widget.ImageView
import app.mars.view.EventSprite
import com.jalmezo.sport.R
import kotlin.jvm.internal.Ref

class AttackEventUpdateItemStop(
    private val attackEventView: AttackEventView,
    private val item: EventSprite,
    private val marsItemView: Ref.ObjectRef<View>
) : () -> Unit {
    override fun invoke() {
        item.imageRes = R.drawable.sport_mars_season_obs
        (marsItemView.element as ImageView).apply {
            setImageResource(item.imageRes!!)
        }
        attackEventView.silverAnim?.cancel()
        attackEventView.silverAnimListener()
    }
}
