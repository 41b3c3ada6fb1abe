/*
 * Resumes the game by calling the activity's onResume directly when invoked.
 */
package com.jalmezo.sport.ui.game

class ExitDialogResumeAction( private val activity : SportGamePlayActivity) : () -> Unit {
    override fun invoke() {
        activity.onResume()
    }
}
