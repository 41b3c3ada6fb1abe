package com.jalmezo.sport.data.api.request

/**
 * One adjustable target of a create-workout option panel: its type (WorkoutTypeEnum), the largest
 * value, the smallest value, the step, the current value, the unit shown, and whether a check box
 * can switch the target off.
 */
data class OptionItemBean(
    val type: String,
    val max: Int,
    val min: Double,
    val step: Double,
    val value: Double,
    val unit: String,
    val checkable: Boolean
)
