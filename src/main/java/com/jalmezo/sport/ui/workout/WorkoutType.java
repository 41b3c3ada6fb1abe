package com.jalmezo.sport.ui.workout;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

/**
 * The categories of the workout tab, by the server's training_type, with the title each tile
 * shows.
 */
public enum WorkoutType {
    OFFICIAL("official", R.string.featured_by_Mobi),
    SHARE("share", R.string.from_the_community),
    FAVORITE("favorite", R.string.my_favorite),
    CREATED("created", R.string.my_creation);

    private final String type;
    private final int titleId;

    WorkoutType(String type, int titleId) {
        this.type = type;
        this.titleId = titleId;
    }

    public final String getType() {
        return type;
    }

    /**
     * The localized title, the same text that WorkoutViewModel gives the category's tile.
     */
    public final String getTitle() {
        return ExtKt.getString(titleId);
    }
}
