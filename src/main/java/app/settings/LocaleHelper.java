/*
 * Switches the app's resource locale and keeps the chosen language and country in the private
 * preferences file "locale_language", under the keys locale_language and locale_country. The
 * readers check a static in-memory value first and fall back to the stored string. The save
 * methods write synchronously with commit() and then refresh that value. Whichever method runs
 * first opens the preferences handle with its own context. Calling applyLocale with save set to
 * true drives both the resource switch and the save methods.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    // Shared by all accessors: whichever call opens it first decides the preferences file.
    public static SharedPreferences prefs = null;
    public static String cachedLanguage;
    public static String cachedCountry;

    public static void applyLocale(Context context, Locale locale, boolean save) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        DisplayMetrics display = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // From API 24 the locale list is set as well, so the chosen locale becomes its only entry.
        // The context returned by createConfigurationContext is not kept, so the resources change
        // comes from updateConfiguration below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context.createConfigurationContext(configuration);
        }
        else {
            configuration.setLocale(locale);
        }

        resources.updateConfiguration(configuration, display);
        // Language is stored before country, and each save commits on its own.
        if (save) {
            saveLanguage(context, locale.getLanguage());
            saveCountry(context, locale.getCountry());
        }

    }

    public static final Locale getLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        // On API 24 and above the first entry of the locale list is the primary locale; older
        // versions read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intrinsics.checkNotNullExpressionValue(configuration, "configuration");
            locale = configuration.getLocales().get(0);
        }
        else {

            locale = configuration.locale;
        }

        Intrinsics.checkNotNullExpressionValue(locale, "locale");
        return locale;
    }

    public static final String getLanguage(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // An empty cached string counts as unset, so the stored value is read, with "zh" as its
        // default. The result read here is not cached.
        boolean hasCached = cachedLanguage != null && cachedLanguage.length() != 0;
        if (hasCached) {
            return cachedLanguage;
        }
        else {
            if (prefs == null) {
                prefs = ctx.getSharedPreferences("locale_language", Context.MODE_PRIVATE);
            }

            SharedPreferences preferences = prefs;
            Intrinsics.checkNotNull(preferences);
            return preferences.getString("locale_language", "zh");
        }
    }

    public static final String getCountry(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The default country is empty and empty means unset, so a country of "" is read again
        // from preferences on every call.
        boolean hasCached = cachedCountry != null && cachedCountry.length() != 0;
        if (hasCached) {
            return cachedCountry;
        }
        else {
            if (prefs == null) {
                prefs = ctx.getSharedPreferences("locale_language", Context.MODE_PRIVATE);
            }

            SharedPreferences preferences = prefs;
            Intrinsics.checkNotNull(preferences);
            return preferences.getString("locale_country", "");
        }
    }

    /**
     * Both parts must match exactly: Locale("en", "US") matches ("en", "US") but not ("en", "").
     */
    public static final boolean matchesLocale(Locale locale, String language, String country) {
        String lan = locale.getLanguage();
        String state = locale.getCountry();
        return Intrinsics.areEqual(lan, language) && Intrinsics.areEqual(state, country);
    }

    public static final void saveLanguage(Context ctx, String language) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (prefs == null) {
            prefs = ctx.getSharedPreferences("locale_language", Context.MODE_PRIVATE);
        }

        SharedPreferences preferences = prefs;
        Intrinsics.checkNotNull(preferences);
        // commit() blocks until the value is written; the cache is updated afterwards whatever
        // commit returns.
        preferences.edit().putString("locale_language", language).commit();

        cachedLanguage = language;
    }

    public static final void saveCountry(Context ctx, String country) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (prefs == null) {
            prefs = ctx.getSharedPreferences("locale_language", Context.MODE_PRIVATE);
        }

        SharedPreferences preferences = prefs;
        Intrinsics.checkNotNull(preferences);
        preferences.edit().putString("locale_country", country).commit();

        cachedCountry = country;
    }
}
