/*
 * Suspend action that dismisses its dialog and then starts playing again through
 * SportGamePlayActivity.startPlaying on the given activity.
 */
package com.jalmezo.sport.ui.game

import android.app.AlertDialog
import android.view.View
import kotlinx.coroutines.CoroutineScope

class GameOverStartAction(
    private val alert: AlertDialog,
    private val activity: SportGamePlayActivity,
    private val gameOver: Boolean?  ,
    private val canPlay: Boolean
) {
    suspend fun invoke(scope: CoroutineScope, view: View) {
        alert.dismiss()
        SportGamePlayActivity.startPlaying(activity)
    }
}
