package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (not served by any registry here). It keeps the
 * player's state, play/pause flag, repeat mode, speed, volume and position, and tells its
 * listeners of each change, as the app's screens rely on. Decoding and drawing the picture are a
 * renderer's job and are not done: a prepared source whose file can be opened is reported ready
 * once prepare() has returned (posted to the player's looper, as the library does), and the
 * position runs on with the clock at the set speed while playing.
 */
public class SimpleExoPlayer implements ExoPlayer, Player.AudioComponent {
    private final Context context;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private float volume = 1f;
    private long positionMs;
    private long positionSince = SystemClock.elapsedRealtime();

    public SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        moveTo(0);
        try {
            checkReadable(mediaSource.getUri());
        } catch (Exception e) {
            setState(STATE_IDLE);
            ExoPlaybackException error = new ExoPlaybackException("Source error", e);
            // Listeners hear the error inside prepare() itself, while ExoPlayer reports it later
            // through its application looper.
            for (EventListener listener : listeners) listener.onPlayerError(error);
            return;
        }
        // The state goes straight from idle to ready, so unlike ExoPlayer, buffering is never
        // reported.
        handler.post(() -> { if (this.mediaSource == mediaSource) setState(STATE_READY); });
    }

    /** A local file, content uri or raw resource must be there to be played; streams are not opened. */
    private void checkReadable(Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            if (!new File(uri.getPath()).isFile()) throw new java.io.FileNotFoundException(uri.getPath());
        } else if ("content".equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new java.io.FileNotFoundException(uri.toString());
            in.close();
        } else if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(scheme)) {
            context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment())).close();
        }
    }

    private void setState(int state) {
        playbackState = state;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    private boolean isRunning() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void moveTo(long position) {
        positionMs = position;
        positionSince = SystemClock.elapsedRealtime();
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        moveTo(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        for (EventListener listener : listeners) listener.onRepeatModeChanged(repeatMode);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        moveTo(getCurrentPosition());
        this.playbackParameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
        for (EventListener listener : listeners) listener.onPlaybackParametersChanged(this.playbackParameters);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public long getCurrentPosition() {
        if (!isRunning()) return positionMs;
        // The position keeps growing while the player runs. With no duration, the state never
        // becomes ended and the repeat mode is only stored, whereas ExoPlayer stops or loops at
        // the end of the media.
        return positionMs + (long) ((SystemClock.elapsedRealtime() - positionSince) * playbackParameters.speed);
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // The window index is ignored, so no IllegalSeekPositionException is thrown as it would be
        // in ExoPlayer. onSeekProcessed also comes at once rather than after the playback thread
        // handles the seek.
        moveTo(positionMs);
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(1);
            listener.onSeekProcessed();
        }
    }

    @Override
    public Player.AudioComponent getAudioComponent() {
        return this;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public void release() {
        moveTo(getCurrentPosition());
        mediaSource = null;
        playbackState = STATE_IDLE;
        playWhenReady = false;
    }
}
