/*
 * Lazily returns the activity's ViewModelStore; invoking it before the activity is attached to its
 * application throws.
 */
package com.jalmezo.sport.ui.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

 class SportGamePlayActivityViewStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
