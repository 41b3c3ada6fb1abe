package app.sport.realscene

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.garvefen.base.ext.toast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.jalmezo.sport.ui.realscene.RealSceneLiveActionFragment
import java.io.File

class RealScenePlayerListener(private val sceneFragment: RealSceneLiveActionFragment, private val uri: Uri?) :
    Player.EventListener {

    override fun onPlayerError(error: ExoPlaybackException?) {
        // With a null URI nothing is deleted, but the toast and the stack trace still happen.
        uri?.let {
            val context: Context = sceneFragment.requireContext()
            when {
                //根据url删除
                it.toString().startsWith("content://") -> {
                    context.contentResolver.delete(it, null, null)
                }
                else -> {
                    val path: String? = when (it.scheme) {
                        null -> it.path
                        ContentResolver.SCHEME_FILE -> it.path
                        ContentResolver.SCHEME_CONTENT -> {
                            val cursor: Cursor? =
                                context.contentResolver.query(it, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                            cursor?.use {
                                // getColumnIndex returns -1 when the column is absent, so this
                                // check avoids reading a missing column; an empty cursor also
                                // yields null.
                                if (it.moveToFirst() && it.getColumnIndex(MediaStore.Images.Media.DATA) > -1) {
                                    it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                                } else {
                                    null
                                }
                            }
                        }
                        else -> null
                    }
                    // Only an existing regular file is deleted, so a directory or a stale path is
                    // left alone, and the delete result is ignored.
                    path?.let { url -> File(url).apply { if (exists() && isFile) delete() } }
                }
            }
        }
        "视频缓存已被清除，请重新下载".toast()
        error?.printStackTrace()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
        super.onTracksChanged(trackGroups, trackSelections)
    }
}
