/*
 * Sets the activity's game state to 2, then uploads the game result.
 */
package com.jalmezo.sport.ui.game

class ExitDialogUploadAction(private val activity: SportGamePlayActivity) : () -> Unit {
    override  fun invoke() {
        activity.gameState = 2
        activity.uploadGameResult()
    }
}
