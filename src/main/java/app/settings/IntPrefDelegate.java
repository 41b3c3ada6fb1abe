/*
 * Backs an int property of UserSettings with that object's SharedPreferences, keyed by the
 * property's name.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntPrefDelegate implements ReadWriteProperty<UserSettings, Integer> {
    public final int defaultValue;

    @Override
    public Integer getValue(UserSettings thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Falls back to defaultValue when the key is absent. A stored non-int under that key makes
        // getInt throw ClassCastException.
        return thisRef.preferences.getInt(property.getName(), this.defaultValue);
    }

    @Override
    public void setValue(UserSettings thisRef, KProperty<?> property, Integer value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = thisRef.preferences.edit();
        String name = property.getName();
        // apply() commits to memory at once and to disk asynchronously; a null Integer fails on
        // unboxing.
        editor.putInt(name, value).apply();
    }

    public IntPrefDelegate(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}
