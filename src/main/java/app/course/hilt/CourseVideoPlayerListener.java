/*
 * ExoPlayer listener bound to a course video activity. It passes the activity's player_view to
 * ViewExtendsKt.visible once playback is ready and set to play, and no callback here hides the
 * view again.
 */
package app.course.hilt;

import com.garvefen.base.ext.ViewExtendsKt;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.course.CourseVideoActivity;


import kotlin.jvm.internal.Intrinsics;

/**
 * Only the state change matters here; every other callback keeps the listener's default, which
 * does nothing.
 */
public final class CourseVideoPlayerListener implements Player.EventListener {
    /**
     * Activity whose cached views are looked up when the player state changes.
     */
    public final CourseVideoActivity activity;

    public CourseVideoPlayerListener(SimpleExoPlayer player, CourseVideoActivity courseVideoActivity, String title) {
        this.activity = courseVideoActivity;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // State 3 is ExoPlayer's STATE_READY. For example, (true, 3) acts, while paused-and-ready
        // (false, 3) or buffering (true, 2) leave the view as it is. The check runs on every
        // change, so later ready events call visible again.
        if (playWhenReady && playbackState == 3) {
            PlayerView player_view = (PlayerView) this.activity._$_findCachedViewById(R.id.player_view);
            // Throws if the activity has no player_view, so this listener must only report state
            // changes while that view exists.
            Intrinsics.checkNotNullExpressionValue(player_view, "player_view");
            ViewExtendsKt.visible(player_view);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }
}
