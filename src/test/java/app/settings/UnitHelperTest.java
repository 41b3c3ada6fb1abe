/*
 * Tests UnitHelper's label and its two conversions under each saved unit: metric by default, then
 * imperial, then an unknown value. saveUnit writes the preference straight into storage and clears
 * the helper's cache, so each step sees the newly saved unit.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garvefen.base.ui.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UnitHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        UnitHelper.prefs = null;
        UnitHelper.cachedUnit = null;
    }

    /**
     * Writes with commit, which is synchronous, so the value is stored before the reset that
     * follows.
     */
    private void saveUnit(String unit) {
        // as the units page of the setting details stores it
        context.getSharedPreferences("locale_language", 0).edit().putString("locale_unit", unit).commit();
        // Without this, the unit cached by the previous step would still apply.
        freshProcess();
    }

    @Test
    public void metricPassesValuesThroughAndImperialConvertsThem() {
        assertEquals("nothing saved reads as metric", "km", UnitHelper.instance.getUnitLabel(context));
        // Under metric, both calls are expected to return their input text unchanged.
        assertEquals("70", UnitHelper.instance.toImperial(context, "70"));
        assertEquals("5.5", UnitHelper.instance.toMetric(context, "5.5"));

        saveUnit("imperial");
        assertEquals("miles", UnitHelper.instance.getUnitLabel(context));
        // 220.46 divided by 2.2046 is 100, which comes back without decimals. 6.21371 times
        // 1.609344 is about 10, which comes back as 10.0.
        assertEquals("pounds entered are sent as kilograms", "100", UnitHelper.instance.toImperial(context, "220.46"));
        assertEquals("miles entered are sent as kilometres", "10.0", UnitHelper.instance.toMetric(context, "6.21371"));

        // An unrecognised unit is expected to give an empty label, and 0.0 from toMetric whatever
        // the input.
        saveUnit("furlong");
        assertEquals("", UnitHelper.instance.getUnitLabel(context));
        assertEquals("0.0", UnitHelper.instance.toMetric(context, "3"));
    }
}
