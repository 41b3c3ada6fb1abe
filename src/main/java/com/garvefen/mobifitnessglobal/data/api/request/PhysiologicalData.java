/*
 * Mutable holder of a birthday string, a boolean gender flag and integer height and weight. Only
 * the birthday is checked for null, both when the object is built and in setBirthday; the numbers
 * and the flag accept any value.
 */
package com.garvefen.mobifitnessglobal.data.api.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhysiologicalData {
    private String birthday;
    private boolean gender;
    private int height;
    private int weight;

    /**
     * Mask 15 is 1|2|4|8, so every argument passed here is replaced. The birthday becomes an empty
     * string, gender becomes true (not the false written here), and height and weight become 0.
     */
    public PhysiologicalData() {
        this(null, false, 0, 0, 15, null);
    }

    public PhysiologicalData(String birthday, boolean gender, int height, int weight) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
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
        Intrinsics.checkNotNullParameter(birthday, "<set-?>");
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

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public PhysiologicalData(String birthday, boolean gender, int height, int weight, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to birthday, bit 2 to gender, bit 4 to height and bit 8 to weight. For
        // example, mask 6 keeps the given birthday and weight but forces gender to true and height
        // to 0.
        this((mask & 1) != 0 ? "" : birthday, (mask & 2) != 0 ? true : gender, (mask & 4) != 0 ? 0 : height, (mask & 8) != 0 ? 0 : weight);
    }
}
