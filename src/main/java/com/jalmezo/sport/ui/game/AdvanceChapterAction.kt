/*
 * Advances play to the next chapter: bumps the game item's chapter id and level when an item
 * exists, refreshes the toolbar's connection state, then restarts the game.
 */
package com.jalmezo.sport.ui.game

import app.game.SportGamePlayStageObserver
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.widget.TopStatusToolbar

class AdvanceChapterAction(private val stageObserver: SportGamePlayStageObserver<*>) : () -> Unit {
    override fun invoke() {
        stageObserver.activity.let { activity ->
            activity.gameItem?.let { res ->
                res.game_chapter_id++;
                res.level++
            }
            activity.findViewById<TopStatusToolbar>(R.id.toolbar).updateConnectionState()
            activity.restartGame()
        }
    }

}
