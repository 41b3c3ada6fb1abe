package com.jalmezo.sport.data.api.response

import com.jalmezo.sport.R

/**
 * The metrics of the sport data panel. lable and unit are read from the resources when the panel
 * is built (SportDataView), content is the shown value; speedUnit is the user's speed unit.
 * EMPTY is a free slot.
 */
enum class SportDataModelEnum(val labelRes: Int, val unitRes: Int) {
    EMPTY(0, 0),
    TIME(R.string.time, 0),
    DISTANCE(R.string.distance, R.string.unit_km),
    CALORIES(R.string.calorie, R.string.unit_kcal),
    SPEED(R.string.speed, R.string.unit_km_h),
    HEART_RATE(R.string.heart_rate, R.string.unit_bpm),
    RPM(R.string.cadence, R.string.unit_rpm),
    SPM(R.string.stroke_rate, R.string.unit_spm),
    STROKES(R.string.strokes, 0),
    POWER(R.string.power, R.string.unit_w),
    RESISTANCE(R.string.resistance, 0),
    INCLINE(R.string.incline, 0),
    STEPS(R.string.number_of_steps, 0),
    TENSION(R.string.avg_force, R.string.unit_n);

    var lable: String = ""
    var content: String = "--"
    var unit: String = ""
    var speedUnit: String = ""
}
