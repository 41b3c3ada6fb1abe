/*
 * Callback run when one sprite's event countdown ends; it gets whether the countdown ended
 * normally and passes that outcome to the activity's game view.
 */
package com.jalmezo.sport.ui.game

import app.mars.view.EventSprite
import com.jalmezo.sport.ui.main.customview.mars.AttackEventView

class ShowEventCountDownAction(
    private val activity: SportGamePlayActivity,
    private val marsSilver : EventSprite
) :  (Boolean) -> Unit{
    override fun invoke(terminatedNormally : Boolean) {
        if (terminatedNormally) {
            // If marsGameView is null, the view calls are skipped but the sound call below still
            // runs.
            activity.marsGameView?.updateEventState(false, marsSilver)
            activity.marsGameView?.handleEventStatus(AttackEventView.EventStatus.NORMAL_TERMINATION, marsSilver)
            activity.playBonesSound(marsSilver, false)
        } else {
            activity.marsGameView?.handleEventStatus(AttackEventView.EventStatus.UNEXPECTED_TERMINATION, marsSilver)
        }
    }

}
