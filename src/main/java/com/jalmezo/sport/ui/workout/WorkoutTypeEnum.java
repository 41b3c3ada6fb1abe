/*
 * Workout target kinds, each carrying a lowercase string key that getType returns as given.
 */
package com.jalmezo.sport.ui.workout;

//type枚举值
public enum WorkoutTypeEnum {
    DISTANCE("distance"),
    TIME("time"),
    EASY("easy"),
    STROKE("stroke"),
    RESISTANCE_PERCENTAGE("resistance_percentage"),
    SPM("spm"),
    INCLINE("incline"),
    SPEED("speed"),
    RPM("rpm");

    private final String type;

    WorkoutTypeEnum(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
