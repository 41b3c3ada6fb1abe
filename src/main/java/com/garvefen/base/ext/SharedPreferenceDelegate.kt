/*
 * Property delegate that stores one value in a SharedPreferences file under the fixed key name,
 * supporting String, Long, Boolean, Float and Int. Reads choose the accessor from defaultValue's
 * runtime type, and writes choose it from the value's type.
 */
package com.garvefen.base.ext

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferenceDelegate<T>(
    private val context: Context,
    private val name: String,
    private val defaultValue: T,
    private val prefName: String = context.packageName + "_preferences"
) : ReadWriteProperty<Any?, T> {

    /**
     * Opened lazily, so the preferences file is not opened until the property is first read or
     * written.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPreference(name: String): T {
        // For example, a default of 0 reads through getInt. A null default, or any other type,
        // throws IllegalArgumentException.
        return when (defaultValue) {
            is String -> prefs.getString(name, defaultValue)
            is Long -> prefs.getLong(name, defaultValue)
            is Boolean -> prefs.getBoolean(name, defaultValue)
            is Float -> prefs.getFloat(name, defaultValue)
            is Int -> prefs.getInt(name, defaultValue)
            else -> throw IllegalArgumentException("Unknown Type.")
        } as T
    }

    private fun putPreference(name: String, value: T) {
        val editor = prefs.edit()
        // A null value falls to the else branch and throws before anything is written.
        when (value) {
            is String -> editor.putString(name, value)
            is Long -> editor.putLong(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Float -> editor.putFloat(name, value)
            is Int -> editor.putInt(name, value)
            else -> throw IllegalArgumentException("Unknown Type.")
        }
        // apply commits to memory at once and writes to disk asynchronously, so a later read sees
        // the new value immediately.
        editor.apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getPreference(name)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
    }

}
