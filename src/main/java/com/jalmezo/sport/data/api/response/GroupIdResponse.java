/*
 * Wraps a single group id, which may be null.
 */
package com.jalmezo.sport.data.api.response;

public final class GroupIdResponse {
    private final String group_id;

    public GroupIdResponse(String group_id) {
        this.group_id = group_id;
    }

    public final String getGroup_id() {
        return this.group_id;
    }
}
