/*
 * Reads the user's unit setting from the key locale_unit in the "locale_language" preferences
 * file. It uses that setting to convert numeric strings and to pick a distance label.
 * getUnitSetting is the shared entry point: the other methods compare its result with the
 * metric_value and imperial_value string resources. Any other setting yields a fixed fallback. The
 * setting is cached statically after the first read.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvefen.base.ext.UIKt;
import com.jalmezo.base.R;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class UnitHelper {
    /**
     * Separate from LocaleHelper's handle but opened on the same file name.
     */
    public static SharedPreferences prefs = null;
    public static String cachedUnit;


    public static final UnitHelper instance = new UnitHelper();

    // When bit 0 of mask is set, the application context replaces the given one.
    public static String getUnitLabelDefault(UnitHelper helper, Context context, int mask) {
        Context unitContext;
        if ((mask & 1) != 0) {
            unitContext = Utils.getApp();
        } else {
            unitContext = context;
        }
        return helper.getUnitLabel(unitContext);
    }

    public final String getUnitSetting(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A null or empty cache means the setting is unread. The stored value, or the metric
        // resource as default, is then cached, so later calls skip preferences.
        boolean isEmpty = true;
        if (cachedUnit != null && cachedUnit.length() != 0) {
            isEmpty = false;
        }

        if (isEmpty) {
            if (prefs == null) {
                prefs = ctx.getSharedPreferences("locale_language", 0);
            }

            SharedPreferences preferences = prefs;
            Intrinsics.checkNotNull(preferences);
            String unitValue = preferences.getString("locale_unit", Utils.getApp().getString(R.string.metric_value));
            cachedUnit = unitValue;

            return unitValue;
        } else {
            return cachedUnit;
        }
    }

    public final String toImperial(Context ctx, String value) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(value, "value");
        String unitSetting = getUnitSetting(ctx);
        String result;
        // Metric returns the input untouched. Imperial divides by 2.2046 and rounds, so "154"
        // gives 69.85 and then "70". Any other setting gives "". Non-numeric input throws only in
        // the imperial branch.
        if (Intrinsics.areEqual(unitSetting, ctx.getString(R.string.metric_value))) {
            result = value;
        } else if (Intrinsics.areEqual(unitSetting, ctx.getString(R.string.imperial_value))) {
            result = String.valueOf(MathKt.roundToInt(Double.parseDouble(value) / 2.2046));// pounds to kilograms
        } else {
            result = "";
        }

        return result;
    }

    public final String toMetric(Context ctx, String value) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(value, "value");
        String unitSetting = getUnitSetting(ctx);
        String result;
        // Under imperial, "10" becomes 10 / 0.621371, about 16.09, which is passed with 1 to
        // UIKt.format. An unknown setting gives "0.0".
        if (Intrinsics.areEqual(unitSetting, ctx.getString(R.string.metric_value))) {
            result = value;
        } else if (Intrinsics.areEqual(unitSetting, ctx.getString(R.string.imperial_value))) {
            result = UIKt.format(Double.parseDouble(value) / 0.6213710, 1);// miles to kilometres
        } else {
            result = "0.0";
        }

        return result;
    }

    public final String getUnitLabel(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        String label;
        String unitSetting = getUnitSetting(ctx);
        // Unknown settings give an empty label.
        if(Intrinsics.areEqual(unitSetting, ctx.getString(R.string.metric_value)))
            label = ctx.getString(R.string.unit_km);
        else
        if(Intrinsics.areEqual(unitSetting, ctx.getString(R.string.imperial_value)))
            label = ctx.getString(R.string.unit_miles);
         else label = "";

        return label;
    }

}
