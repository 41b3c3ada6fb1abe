package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import y0.n.i;

/**
 * Boolean property stored in the owner's preferences under the property name. Renaming the
 * property orphans its stored value.
 */
public final class BooleanPrefDelegate implements y0.k.b<UserSettings, Boolean> {
    public final boolean defaultValue;

    @Override
    public Object getValue(Object thisObject, i property) {
        UserSettings thisRef = (UserSettings)thisObject;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return thisRef.preferences.getBoolean(property.getName(), this.defaultValue);
    }

    @Override
    public void setValue(Object thisObject, i property, Object newValue) {
        UserSettings thisRef = (UserSettings)thisObject;
        boolean value = (Boolean)newValue;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = thisRef.preferences.edit();
        String name = property.getName();
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        editor.putBoolean(name, value).apply();
    }

    public BooleanPrefDelegate(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
