package com.google.android.exoplayer2.upstream;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ExoPlayer 2's HttpDataSource (not served by any registry here): its factory and the
 * request headers that the factory's sources send.
 */
public interface HttpDataSource extends DataSource {
    /** A data source factory for http(s) streams. */
    interface Factory extends DataSource.Factory {
        RequestProperties getDefaultRequestProperties();
    }

    /** Request headers, safe to change from any thread. */
    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();

        public synchronized void set(String name, String value) {
            properties.put(name, value);
        }
    }
}
