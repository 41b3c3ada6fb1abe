/*
 * A true again flag sets gameState to 0 and uploads the result, while false restarts the game.
 */
package com.jalmezo.sport.ui.game

import com.garvefen.mobi.device.event.GameAgainEvent

suspend fun SportGamePlayActivity.handleGameAgain(it: GameAgainEvent) {
    if (it.again){
        gameState = 0
        uploadGameResult()
    }else if (!it.again){
        restartGame()
    }
}
