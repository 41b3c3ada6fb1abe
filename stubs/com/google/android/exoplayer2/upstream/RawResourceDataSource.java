package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 2's RawResourceDataSource (not served by any registry here): the uri of
 * an app's raw resource.
 */
public final class RawResourceDataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private RawResourceDataSource() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }
}
