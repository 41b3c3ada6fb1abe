/*
 * Mutable holder for a birthday string, a boolean gender, and integer height and weight; nothing
 * checks for null, so birthday can be null when passed to the four-argument constructor or the
 * setter.
 */
package com.garvefen.user.data.api.request;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhysiologicalData {
    private String birthday;
    private boolean gender;
    private int height;
    private int weight;

    public PhysiologicalData(String birthday, boolean gender, int height, int weight) {
        this.birthday = birthday;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final boolean getGender() {
        return this.gender;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setGender(boolean gender) {
        this.gender = gender;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public PhysiologicalData(String birthday, boolean gender, int height, int weight, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4 and 8 select the defaults "", true, 0 and 0 for birthday, gender,
        // height and weight; for example, mask 6 keeps the given birthday and weight but sets
        // gender to true and height to 0.
        this((mask & 1) != 0 ? "" : birthday, (mask & 2) != 0 ? true : gender, (mask & 4) != 0 ? 0 : height, (mask & 8) != 0 ? 0 : weight);
    }

    public PhysiologicalData() {
        // Mask 15 sets all four bits, so every passed value is ignored and the result is "", true,
        // 0, 0, even though false is passed for gender.
        this(null, false, 0, 0, 15, null);
    }
}
