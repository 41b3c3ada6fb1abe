/*
 * Carries the details of one course: its coaches and studios, text fields, difficulty level,
 * duration, device type and user counts, plus an optional ExtrasInfo block. It implements
 * Serializable so the whole object can be written with Java serialization. The constructor
 * requires coaches, course_image, description, title and crowd to be non-null, while extras and
 * studio may be null. All fields are final, so an instance cannot change after it is built.
 */
package com.jalmezo.sport.data.api.response;

import com.jalmezo.sport.data.api.request.CoachesInfo;
import com.jalmezo.sport.data.api.request.StudioBean;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseInfoResponse implements Serializable {
    /**
     * Stored by reference; whoever holds the list passed to the constructor can still change it.
     */
    private final List<CoachesInfo> coaches;
    private final String course_image;
    private final String crowd;
    private final String description;
    private final int device_type;
    private final int duration;
    private final ExtrasInfo extras;
    private final int level;
    private final int participated_user;
    private final int reserved_user;
    private final int stored_user;
    private final List<StudioBean> studio;
    private final boolean success;
    private final String title;

    /**
     * It must be Serializable as well, because a non-null extras is written along with the
     * enclosing object.
     */
    public static final class ExtrasInfo implements Serializable {
        private final String frequency_text;
        /**
         * A boxed Integer, so a missing value stays null instead of becoming 0.
         */
        private final Integer max_pace;
        private final String resistance_text;

        /**
         * Performs no null checks; any of the three values may be null.
         */
        public ExtrasInfo(Integer max_pace, String frequency_text, String resistance_text) {
            this.max_pace = max_pace;
            this.frequency_text = frequency_text;
            this.resistance_text = resistance_text;
        }

        public final String getFrequency_text() {
            return this.frequency_text;
        }

        public final Integer getMax_pace() {
            return this.max_pace;
        }

        public final String getResistance_text() {
            return this.resistance_text;
        }
    }

    /**
     * Unlike the five checked values, extras and studio may be null, so callers must test
     * getExtras and getStudio before use.
     */
    public CourseInfoResponse(List<CoachesInfo> coaches, int reserved_user, int participated_user, int stored_user, String course_image, int level, String description, String title, int duration, String crowd, int device_type, ExtrasInfo extras, List<StudioBean> studio, boolean success) {
        Intrinsics.checkNotNullParameter(coaches, "coaches");
        Intrinsics.checkNotNullParameter(course_image, "course_image");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(crowd, "crowd");
        this.coaches = coaches;
        this.reserved_user = reserved_user;
        this.participated_user = participated_user;
        this.stored_user = stored_user;
        this.course_image = course_image;
        this.level = level;
        this.description = description;
        this.title = title;
        this.duration = duration;
        this.crowd = crowd;
        this.device_type = device_type;
        this.extras = extras;
        this.studio = studio;
        this.success = success;
    }

    public final List<CoachesInfo> getCoaches() {
        return this.coaches;
    }

    public final String getCourse_image() {
        return this.course_image;
    }

    public final String getCrowd() {
        return this.crowd;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDevice_type() {
        return this.device_type;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final ExtrasInfo getExtras() {
        return this.extras;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getParticipated_user() {
        return this.participated_user;
    }

    public final int getReserved_user() {
        return this.reserved_user;
    }

    public final int getStored_user() {
        return this.stored_user;
    }

    public final List<StudioBean> getStudio() {
        return this.studio;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final String getTitle() {
        return this.title;
    }
}
