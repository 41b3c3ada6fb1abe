/*
 * Holds one process-wide ExoPlayer in the companion object, with functions that load media into it
 * and tie its playback rate to MotionData.speed. The service itself refuses binding and keeps no
 * state of its own, so callers use the companion directly. playMedia picks a media source by URI
 * scheme, prepares the player and sets its repeat and play state. followPace can then pause or
 * resume whatever is loaded and adjust its rate.
 */
package com.jalmezo.sport.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder

import com.garvefen.base.data.SportMode
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobi.motionData.MotionData

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import com.blankj.utilcode.util.Utils

class PlayService(): Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    companion object{

        /**
         * Built lazily on first access with the application instance from BaseApplication, so
         * every caller shares one player that is not tied to any service instance.
         */
        val exoPlayer: ExoPlayer by lazy { ExoPlayerFactory.newSimpleInstance(BaseApplication.instance()) }

        /** Plays unless [paused], at a rate that follows the rowing speed. */
        fun followPace(paused: Boolean) {
            exoPlayer.playWhenReady = !paused
            if (!paused) {
                // The rate is MotionData.speed divided by 4.16, so a speed of 8.32 plays at 2.0x
                // and 4.16 plays at 1.0x. New parameters are applied only when the rate differs
                // from the current one. Pitch stays at 1 and silence skipping stays off.
                val playbackSpeed = (MotionData.speed / 4.16).toFloat()
                if (exoPlayer.playbackParameters.speed != playbackSpeed) {
                    exoPlayer.setPlaybackParameters(PlaybackParameters(playbackSpeed, 1f, false))
                }
            }
        }

        private fun logDebug(tag: String, msg: String) {
            // 不输出任何内容
        }

        /**
         * The scheme is matched as a case-insensitive prefix, so "https" takes the http branch,
         * and file, content and other schemes fall to the last branch. type is read only in that
         * last branch. Every branch prepares the new source on the shared player, which replaces
         * whatever was loaded before.
         */
        fun playMedia(uri: Uri, type: Int = 5, play: Boolean = true) {
            if (uri.scheme?.startsWith("rtmp", true) == true ) {
                // This branch never changes the volume, so it keeps whatever volume the player
                // last had, and it always turns repeat off.
                val dataSourceFactory = DefaultDataSourceFactory(
                    BaseApplication.instance(), Util.getUserAgent(BaseApplication.instance(), "com.example.sportapp"))
                val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
                val extractorsFactory = DefaultExtractorsFactory()
                val source = ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null, null)
                exoPlayer.prepare(source)
                exoPlayer.setRepeatMode(0)
                exoPlayer.setPlayWhenReady(play)
            } else if (uri.scheme?.startsWith("http", true) == true){
                // Every request made through this factory carries the referer header, because it
                // is set on the factory's default request properties.
                val dataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSourceFactory(
                    Util.getUserAgent(BaseApplication.instance(), "com.example.sportapp")).apply {
                    val requestProperties: HttpDataSource.RequestProperties = this.defaultRequestProperties
                    synchronized(requestProperties) {
                        requestProperties.set("referer", "http://api.example")
                    }
                }
                val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
                val extractorsFactory = DefaultExtractorsFactory()
                val source = ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null, null)
                exoPlayer.prepare(source)
                exoPlayer.setRepeatMode(0)
                exoPlayer.audioComponent!!.setVolume(1.0f)
                // This branch passes play through as requested.
                exoPlayer.setPlayWhenReady(play)
            } else {
                logDebug("123", "packageName = ${Utils.getApp().packageName}")
                val dataSourceFactory = DefaultDataSourceFactory(
                    BaseApplication.instance(), Util.getUserAgent(BaseApplication.instance(), Utils.getApp().packageName))
                val extractorsFactory = DefaultExtractorsFactory()
                val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
                // Local and other non-network URIs use the app's package name as the user agent.
                val source = ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null)
                exoPlayer.prepare(source)
                when (type) {
                    // Course mode loops the whole media with REPEAT_MODE_ALL (2), and every other
                    // mode plays once with REPEAT_MODE_OFF (0).
                    SportMode.COURSE.ordinal -> exoPlayer.setRepeatMode(2)
                    else->{exoPlayer.setRepeatMode(0)}
                }
                exoPlayer.audioComponent!!.setVolume(1.0f)
                exoPlayer.setPlayWhenReady(play)
            }
        }
    }

}
