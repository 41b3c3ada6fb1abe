package com.jalmezo.sport.data.api.request

/**
 * A workout to create, or to update when training_id is set; WorkoutDescriber fills the derived
 * fields from the content.
 */
data class CreateWorkoutRequest(
    var training_id: Int? = null,
    var name: String = "",
    var introduction: String = "",
    var duration: Int = 0,
    var level: Int = 1,
    var num_of_bars: Int = 0,
    var content: MutableList<OptionTypeBean> = arrayListOf(),
) : DeviceTypeRequest()
