/*
 * Resets through the game's listener, which must already be assigned.
 */
package com.jalmezo.sport.ui.main.customview.mars

class MarsGameUpdateFrameResetAction(private val game: MarsGame) : () -> Unit {
    override fun invoke() {
        game.listener.reset()
    }
}
