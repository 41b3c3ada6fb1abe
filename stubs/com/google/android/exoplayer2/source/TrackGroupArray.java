package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2's TrackGroupArray (not served by any registry here): the type of the
 * tracks callback's argument.
 */
public final class TrackGroupArray {
}
