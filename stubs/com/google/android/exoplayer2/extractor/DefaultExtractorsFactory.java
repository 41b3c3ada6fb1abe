package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer 2's DefaultExtractorsFactory (not served by any registry here); nothing
 * is decoded, so it carries nothing.
 */
public final class DefaultExtractorsFactory {
}
