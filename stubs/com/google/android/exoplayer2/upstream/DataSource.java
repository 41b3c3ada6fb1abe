package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DataSource (not served by any registry here): only its factory type
 * is used.
 */
public interface DataSource {
    /** Makes the data sources that read a media source. */
    interface Factory {
    }
}
