/*
 * Stores a fragment property in the fragment's arguments Bundle, keyed by the property name, and
 * reads it back from there.
 */
package com.garvefen.base.util

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under the property name, so it survives re-creation.
 */
class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {

    /**
     * A missing or null entry throws, so assign the property before its first read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as? T
            ?: throw IllegalStateException("Property ${property.name} could not be read")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches a Bundle when the fragment has none, and putAll keeps the other
        // arguments already there.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args.putAll(bundleOf(property.name to value))
    }
}
