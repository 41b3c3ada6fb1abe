/*
 * Backs a boolean property of UserSettings with that object's SharedPreferences, using the
 * property's name as the key.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanPrefDelegate implements ReadWriteProperty<UserSettings, Boolean> {
    public final boolean defaultValue;

    @Override
    public Boolean getValue(UserSettings thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns defaultValue only when no entry exists under the property name.
        return thisRef.preferences.getBoolean(property.getName(), this.defaultValue);
    }

    @Override
    public void setValue(UserSettings thisRef, KProperty<?> property, Boolean value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = thisRef.preferences.edit();
        String name = property.getName();
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A null value throws when it is unboxed for putBoolean.
        editor.putBoolean(name, value).apply();
    }

    public BooleanPrefDelegate(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
