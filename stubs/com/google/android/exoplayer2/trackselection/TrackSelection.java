package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelection (not served by any registry here): only its factory
 * type, which a track selector is built with. Tracks are not selected: that is a renderer's job.
 */
public interface TrackSelection {
    interface Factory {
    }
}
