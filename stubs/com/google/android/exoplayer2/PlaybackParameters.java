package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's PlaybackParameters (not served by any registry here): playback speed
 * (1 = normal), pitch and whether silences are skipped.
 */
public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f, false);

    public final float speed;
    public final float pitch;
    public final boolean skipSilence;

    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
    }
}
