/*
 * Zero-argument callback that exits the game through the observer's activity, read at invoke time.
 */
package com.jalmezo.sport.ui.game

import app.game.SportGamePlayStageObserver

class ExitGameAction(private val observer: SportGamePlayStageObserver<*>) : () -> Unit {
    override fun invoke() {
        SportGamePlayActivity.exitGame(observer.activity)
    }
}
