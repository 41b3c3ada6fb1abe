package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Stand-in for ExoPlayer 2's ProgressiveMediaSource (not served by any registry here): a media
 * stream at a uri, read through a data source factory.
 */
public final class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;
    public final DataSource.Factory dataSourceFactory;

    public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey,
            int continueLoadingCheckIntervalBytes, Object tag, Object drmSessionManager) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
