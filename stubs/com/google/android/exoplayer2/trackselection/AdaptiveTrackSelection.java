package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's AdaptiveTrackSelection (not served by any registry here): its factory.
 */
public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        public Factory() {
        }
    }
}
