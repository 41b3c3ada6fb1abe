/*
 * Dismisses its dialog, sets the activity's game state to 0 (the exit-dialog upload uses 2) and
 * uploads the game result.
 */
package com.jalmezo.sport.ui.game

import android.app.AlertDialog
import android.view.View
import kotlinx.coroutines.CoroutineScope

class GameOverUploadAction(
    private val alert: AlertDialog,
    private val activity: SportGamePlayActivity,
    private val gameOver: Boolean?,
    private val canPlay: Boolean
) {

    suspend fun invoke(scope: CoroutineScope, view: View) {
        alert.dismiss()
        activity.gameState = 0
        activity.uploadGameResult()
    }
}
