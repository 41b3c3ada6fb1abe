package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * String property stored in the owner's preferences under the property name. Renaming the property
 * orphans its stored value.
 */
public final class StringPrefDelegate implements ReadWriteProperty<UserSettings, String> {
    public final String defaultValue;

    @Override
    public String getValue(UserSettings thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return thisRef.preferences.getString(property.getName(), this.defaultValue);
    }

    @Override
    public void setValue(UserSettings thisRef, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = thisRef.preferences.edit();
        String name = property.getName();
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        editor.putString(name, value).apply();
    }

    public StringPrefDelegate(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
