/*
 * Describes one course episode: title, image, device type, id, duration, level and a list of coach
 * entries. title, course_image, device_type and episode_id are fixed at construction. duration,
 * level and the coach list can be replaced through setters. The constructor and setCoach_name both
 * reject a null coach list, so getCoach_name never returns null.
 */
package com.jalmezo.sport.data.api.response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodesBean {
    /**
     * Not final, so setCoach_name can swap in a new list object; any holder of the old list keeps
     * the old one.
     */
    private ArrayList<coachName> coach_name;
    private final String course_image;
    private final int device_type;
    private int duration;
    private final int episode_id;
    private int level;
    private final String title;

    /**
     * title, course_image and coach_name must be non-null; a null value throws before any field is
     * assigned.
     */
    public EpisodesBean(String title, int device_type, String course_image, int episode_id, int duration, int level, ArrayList<coachName> coach_name) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(course_image, "course_image");
        Intrinsics.checkNotNullParameter(coach_name, "coach_name");
        this.title = title;
        this.device_type = device_type;
        this.course_image = course_image;
        this.episode_id = episode_id;
        this.duration = duration;
        this.level = level;
        this.coach_name = coach_name;
    }

    public final ArrayList<coachName> getCoach_name() {
        return this.coach_name;
    }

    public final String getCourse_image() {
        return this.course_image;
    }

    public final int getDevice_type() {
        return this.device_type;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getEpisode_id() {
        return this.episode_id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCoach_name(ArrayList<coachName> coach_name) {
        // Keeps the non-null rule the constructor set for this field.
        Intrinsics.checkNotNullParameter(coach_name, "<set-?>");
        this.coach_name = coach_name;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
