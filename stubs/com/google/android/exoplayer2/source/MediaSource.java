package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 2's MediaSource (not served by any registry here): where the media comes
 * from.
 */
public interface MediaSource {
    Uri getUri();
}
