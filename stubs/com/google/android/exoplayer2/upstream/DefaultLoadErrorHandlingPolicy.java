package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DefaultLoadErrorHandlingPolicy (not served by any registry here);
 * nothing is loaded, so it carries nothing.
 */
public final class DefaultLoadErrorHandlingPolicy {
}
