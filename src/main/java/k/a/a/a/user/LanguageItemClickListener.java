/*
 * Language list click handler. A row with neither a language nor a country clears the stored
 * locale. Any other row applies its Locale to the activity and the application, then restarts the
 * main route on a fresh task. In both cases, the language code at the same position is then saved
 * as the head language. LocaleHelper's preferences are created lazily, and its cached language and
 * country are reset in step with what is written.
 */
package k.a.a.a.user;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.ui.user.LanguageActivity;

import java.util.Locale;
import java.util.Objects;

import app.settings.LocaleHelper;
import app.settings.UserSettings;
import app.util.ActivityStack;

import com.alibaba.android.arouter.launcher.ARouter;

public final class LanguageItemClickListener implements OnItemClickListener {
    public final LanguageActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        LanguageActivity ctx = this.activity;
        // position indexes both the activity's languages and ExtKt.getLanguageCodes(), so the two
        // lists must share one order.
        String language = ctx.languages.get(position).getLanguage();
        String country = this.activity.languages.get(position).getCountry();
        // Null and empty count alike; only a row with both parts blank takes the reset path.
        if ((language == null || language.length() == 0) && (country == null || country.length() == 0)) {
            // No language and no country: clear the stored locale
            if (LocaleHelper.prefs == null) {
                // Created on first use and kept in the shared LocaleHelper.prefs field for later
                // calls.
                LocaleHelper.prefs = ctx.getSharedPreferences("locale_language", Context.MODE_PRIVATE);
            }
            SharedPreferences sharedPreferences = LocaleHelper.prefs;
            Objects.requireNonNull(sharedPreferences);
            // commit writes synchronously, so the empty value is stored before the cache is
            // cleared.
            sharedPreferences.edit().putString("locale_language", "").commit();
            LocaleHelper.cachedLanguage = "";
            if (LocaleHelper.prefs == null) {
                LocaleHelper.prefs = ctx.getSharedPreferences("locale_language", Context.MODE_PRIVATE);
            }
            SharedPreferences sharedPreferences2 = LocaleHelper.prefs;
            Objects.requireNonNull(sharedPreferences2);
            sharedPreferences2.edit().putString("locale_country", "").commit();
            LocaleHelper.cachedCountry = "";
        } else {
            Locale locale = new Locale(language, country);
            // Applied to both the activity and the application, so lookups through either context
            // use the new locale.
            LocaleHelper.applyLocale(ctx, locale, true);
            Application app = ActivityStack.getApp();
            LocaleHelper.applyLocale(app, locale, true);
            // Restart the main screen
            ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        }
        UserSettings preference = ExtKt.getPreference();
        String str = ExtKt.getLanguageCodes().get(position);
        // Runs after either branch, including the reset path.
        preference.setHeadLanguage(str);
    }

    public LanguageItemClickListener(LanguageActivity activity) {
        this.activity = activity;
    }
}
