package com.jalmezo.base.ext

import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils
import com.jalmezo.base.R

/**
 * Difficulty levels of courses and workouts, easiest first (level 1 is LIGHT).
 */
enum class LevelEnum(@StringRes private val nameRes: Int) {
    LIGHT(R.string.sport_level_light),
    BEGINNER(R.string.sport_level_beginner),
    INTERMEDIATE(R.string.sport_level_intermediate),
    ADVANCED(R.string.sport_level_advanced),
    INFERNO(R.string.sport_level_inferno);

    val levelName: String get() = Utils.getApp().getString(nameRes)
}
