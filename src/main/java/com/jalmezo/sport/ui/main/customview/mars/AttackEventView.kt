/*
 * Holds event sprite views and the state that the update actions share. This includes the running
 * shake animator and the listener they call when it stops.
 */
package com.jalmezo.sport.ui.main.customview.mars

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import app.mars.view.EventSprite

class AttackEventView(context: Context, val silverAnimListener: () -> Unit) : ViewGroup(context) {
    var imageName = 0
    var hideCarViewAction: (() -> Unit)? = null
    var silverAnim: ObjectAnimator? = null
    /** An event's view is made once it is this close ahead of the scrolled position. */
    val spawnOffset = MarsGame.baseLength
    var tiles: MutableList<View> = mutableListOf()
    var rate = 1f
    var disappearDuration = 100
    var createMarsItems: MutableList<EventSprite> = mutableListOf()
    var size = Size(0, 0)

    enum class EventStatus {
        NORMAL_START,
        NORMAL_TERMINATION,
        UNEXPECTED_TERMINATION
    }

    init {
        // Lets children, such as shaking sprites, draw outside this group's bounds.
        setClipChildren(false)
    }

    /**
     * Left empty, so children keep the positions set by direct layout calls, such as
     * AttackEventUpdateItemLayout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }
}
