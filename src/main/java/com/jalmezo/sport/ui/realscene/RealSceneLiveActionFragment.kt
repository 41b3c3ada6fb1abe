/*
 * Plays a scenery video on the shared PlayService player during scene-mode exercise and pauses it
 * whenever the motion state machine reports a pause or the speed is zero. onActivityCreated sets
 * the sport mode, binds the player to the view and registers one player listener. If the intent
 * carries a Uri, it is handed to PlayUriConsumer once the storage permission request answers. The
 * resumeCount observer writes the paused flag, and onResume reads it, so a returning screen
 * resumes playback only if the last observed state was moving.
 */
package com.jalmezo.sport.ui.realscene

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import app.sport.realscene.HiltRealSceneLiveActionFragment
import app.sport.realscene.PlayUriConsumer
import app.sport.realscene.RealScenePlayerListener
import app.sport.realscene.StackTracePrinter
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.autoDispose
import com.garvefen.base.ext.gone
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.google.android.exoplayer2.ui.PlayerView
import com.jalmezo.sport.R
import com.jalmezo.sport.service.PlayService
import com.tbruyelle.rxpermissions2.RxPermissions
import com.garvefen.base.ext.observe

class RealSceneLiveActionFragment : HiltRealSceneLiveActionFragment() {

    /**
     * Starts false, so the first onResume sets playWhenReady to true before any resumeCount value
     * arrives.
     */
    private var paused = false

    /**
     * Kept so exactly this listener can be removed from the shared player, which outlives this
     * view.
     */
    private var playerListener: RealScenePlayerListener? = null

    override fun getLayoutId(): Int = R.layout.sport_fragment_rowing_live_action

    override fun setTitle(): String = getString(R.string.scenery)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        MotionStateMachine.sportMode = SportMode.SCENE
        val ivMore: ImageView = requireView().findViewById(R.id.ivMore)
        ivMore.gone()

        observe(viewModel.resumeCount) {
            autoManualPause()
            // A speed of exactly 0.0 also counts as paused, so a stopped rower halts the video
            // even without a pause status.
            paused = MotionStateMachine.getSportStatus() == SportState.AUTO_PAUSE || MotionStateMachine.getSportStatus() == SportState.MANUAL_PAUSE || MotionData.speed == 0.0

            // Playback rate follows the current rowing speed
            PlayService.followPace(paused)
        }
        val playerView = requireView().findViewById<PlayerView>(R.id.playerView)
        playerView.setPlayer(PlayService.exoPlayer)
        val url = requireActivity().intent.getParcelableExtra<Uri>("sport_real_scene_url")

        // Removes a listener left by an earlier call on this instance, so repeated calls do not
        // stack listeners.
        playerListener?.let { PlayService.exoPlayer.removeListener(it) }
        val listener = RealScenePlayerListener(this, url)
        playerListener = listener
        PlayService.exoPlayer.addListener(listener)

        url?.let { mediaUri->
            val rxPermissions = RxPermissions(this)
            val permission =
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
            // autoDispose ties the subscription to this fragment, and errors go to
            // StackTracePrinter instead of the Uri consumer.
            permission
                .autoDispose(this)
                .subscribe(PlayUriConsumer<Boolean>(mediaUri), StackTracePrinter.INSTANCE)
        }
    }

    override fun onPause() {
        super.onPause()
        PlayService.exoPlayer.setPlayWhenReady(false)
    }

    override fun onDestroyView() {
        // Removed before super so the shared player drops its reference while the view is being
        // torn down.
        playerListener?.let { PlayService.exoPlayer.removeListener(it) }
        playerListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        PlayService.exoPlayer.setPlayWhenReady(!paused)
    }
}
