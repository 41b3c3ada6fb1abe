/*
 * Immutable request carrying from_id and to_id; both values are stored exactly as given, null
 * included.
 */
package com.jalmezo.sport.data.api.request;

public final class UnFollowRequest {
    private final String from_id;
    private final String to_id;

    public UnFollowRequest(String from_id, String to_id) {
        this.from_id = from_id;
        this.to_id = to_id;
    }

    public final String getFrom_id() {
        return this.from_id;
    }

    public final String getTo_id() {
        return this.to_id;
    }
}
