package app.course.hilt;

import com.garvefen.base.ext.ViewExtendsKt;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.course.CourseVideoActivity;

import k.m.a.a.h0;
import k.m.a.a.j0;
import k.m.a.a.k0;
import k.m.a.a.q0_2;
import k.m.a.a.r0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only the state change matters here; every other callback forwards its arguments to k0 along with
 * this listener.
 */
public final class CourseVideoPlayerListener implements j0.b {
    public final CourseVideoActivity activity;

    public CourseVideoPlayerListener(q0_2 player, CourseVideoActivity courseVideoActivity, String title) {
        this.activity = courseVideoActivity;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        k0.a(this, isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(h0 parameters) {
        k0.b(this, parameters);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        k0.c(this, error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // ExoPlayer state 3 is STATE_READY. The view appears only once playback is ready and set
        // to play, so it stays hidden while buffering or paused.
        if (playWhenReady && playbackState == 3) {
            PlayerView player_view = (PlayerView) this.activity._$_findCachedViewById(R.id.player_view);
            Intrinsics.checkNotNullExpressionValue(player_view, "player_view");
            // This listener only makes the view visible; nothing here hides it again.
            ViewExtendsKt.visible(player_view);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        k0.e(this, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        k0.f(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        k0.g(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        k0.h(this, shuffleModeEnabled);
    }

    @Override
    public void onTimelineChanged(r0_2 timeline, Object manifest, int reason) {
        k0.i(this, timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, k.m.a.a.b1.i trackSelections) {
        k0.j(this, trackGroups, trackSelections);
    }
}
