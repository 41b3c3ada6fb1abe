package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's ExoPlaybackException (not served by any registry here): a playback
 * failure handed to the listeners.
 */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
