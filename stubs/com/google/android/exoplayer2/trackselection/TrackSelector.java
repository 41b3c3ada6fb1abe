package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelector (not served by any registry here): the type a player is
 * made with.
 */
public abstract class TrackSelector {
}
