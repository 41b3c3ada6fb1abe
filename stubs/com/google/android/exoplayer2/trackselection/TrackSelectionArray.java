package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelectionArray (not served by any registry here): the type of
 * the tracks callback's argument.
 */
public final class TrackSelectionArray {
}
