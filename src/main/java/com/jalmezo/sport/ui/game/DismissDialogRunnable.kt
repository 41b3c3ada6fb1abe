/*
 * Closes the success dialog, then sets gameState to 1 before uploadGameResult, unlike
 * handleGameAgain, which sets 0 before that call.
 */
package com.jalmezo.sport.ui.game

import app.game.GameSuccessDialog

class DismissDialogRunnable(
    private val dialog: GameSuccessDialog,
    private val activity: SportGamePlayActivity,
    flag: Boolean?,
    value: Boolean
) : Runnable {
    override fun run() {
        dialog.dismiss()
        activity.gameState = 1
        activity.uploadGameResult()
    }
}
