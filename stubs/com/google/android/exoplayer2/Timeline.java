package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's Timeline (not served by any registry here): the type of the timeline
 * callback's argument.
 */
public abstract class Timeline {
}
