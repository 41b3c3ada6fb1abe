/*
 * Lays out the shared view at a float rectangle, snapped to whole pixels.
 */
package com.jalmezo.sport.ui.main.customview.mars

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import kotlin.jvm.internal.Ref

class AttackEventUpdateItemLayout(private val marsItemView: Ref.ObjectRef<View>) : (RectF) -> Unit {
    override fun invoke(f: RectF) {
        val rect = Rect()
        // roundOut rounds outward, so (1.2, 1.7, 9.3, 9.9) becomes (1, 1, 10, 10) and the view
        // covers the whole area.
        f.roundOut(rect)
        marsItemView.element.layout(
            rect.left, rect.top, rect.right, rect.bottom
        )
    }
}
