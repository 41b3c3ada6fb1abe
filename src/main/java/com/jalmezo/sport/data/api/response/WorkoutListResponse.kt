/*
 * Wraps the training list that a workout list response carries.
 */
package com.jalmezo.sport.data.api.response

data class WorkoutListResponse(
    val training_list: List<TrainingBean>,
)
