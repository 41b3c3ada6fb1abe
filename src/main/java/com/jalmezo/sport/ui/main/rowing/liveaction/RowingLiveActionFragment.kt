package com.jalmezo.sport.ui.main.rowing.liveaction

import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import com.garvefen.base.ext.defaultSharedPreferences
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.jalmezo.sport.R
import com.jalmezo.sport.service.PlayService
import rowing.liveaction.inject.RowingLiveActionFragmentBase

/**
 * Rowing in the live-action view: the rowing video that BaseSportModeFragment downloaded
 * ("rowing_id") plays in a loop at a rate that follows the rower's speed, 4.16 m/s (a 2:00/500m
 * pace) being the normal rate, and stands still while paused or idle.
 */
class RowingLiveActionFragment : RowingLiveActionFragmentBase() {

    private var paused = true

    override fun getLayoutId(): Int = R.layout.sport_fragment_rowing_live_action

    override fun setTitle(): String = getString(R.string.scenery)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val downloads = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloads.getUriForDownloadedFile(mContext.defaultSharedPreferences.getLong("rowing_id", -1L))?.let {
            PlayService.playMedia(it, play = false)
            PlayService.exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        }
        requireView().findViewById<PlayerView>(R.id.playerView).player = PlayService.exoPlayer
        viewModel.resumeCount.observe(viewLifecycleOwner) {
            autoManualPause()
            paused = MotionStateMachine.getSportStatus() != SportState.START || MotionData.speed == 0.0
            PlayService.followPace(paused)
        }
    }

    override fun onPause() {
        super.onPause()
        PlayService.exoPlayer.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        PlayService.exoPlayer.playWhenReady = !paused
    }
}
