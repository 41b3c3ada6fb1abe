package com.jalmezo.base.ext

import app.settings.UserSettings

/**
 * The same settings object as getPreference().
 */
val preference: UserSettings get() = preferences
