/*
 * Result of joining a course: a record_id together with a success flag.
 */
package com.jalmezo.sport.data.api.response;

public final class CourseJoinResponse {
    private final int record_id;
    private final boolean success;

    public CourseJoinResponse(int record_id, boolean success) {
        this.record_id = record_id;
        this.success = success;
    }

    public final int getRecord_id() {
        return this.record_id;
    }

    public final boolean getSuccess() {
        return this.success;
    }
}
