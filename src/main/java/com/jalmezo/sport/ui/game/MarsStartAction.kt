/*
 * Start callback for the Mars game that repositions the rover, then loads the go sound into the
 * player, skipping either step when its target is null.
 */
package com.jalmezo.sport.ui.game

import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.jalmezo.sport.R

class MarsStartAction(
    private val activity: SportGamePlayActivity
) : () -> Unit {

    override fun invoke() {
        activity.marsGameView?.controller?.updateRoverPosition()
        activity.player?.let {
            val uri =
                RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_go)
            it.prepare(activity.buildMediaSource(uri))
        }
    }
}
