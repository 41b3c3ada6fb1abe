package com.jalmezo.sport.ui.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Lazily supplies the activity's default ViewModel factory, reading the property on each invoke
 * rather than capturing it at construction.
 */
class SportGamePlayActivityDefaultFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
