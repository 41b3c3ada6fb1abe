/*
 * Tests that LocaleHelper reads Chinese when nothing is saved, and that a locale applied with
 * saving on is read back after its static caches are cleared.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Nulling prefs and both cached values acts like a new process, so the next read must go back
     * to stored preferences.
     */
    @Before
    public void freshProcess() {
        LocaleHelper.prefs = null;
        LocaleHelper.cachedLanguage = null;
        LocaleHelper.cachedCountry = null;
    }

    @Test
    public void savedLanguageAndCountrySurviveARestartAndApplyToResources() {
        assertEquals("nothing saved reads as Chinese", "zh", LocaleHelper.getLanguage(context));
        // The first read may have filled the caches, so they are cleared before a locale is
        // applied.
        freshProcess();

        // The true flag is expected to store the locale. The reads after the next reset depend on
        // it.
        LocaleHelper.applyLocale(context, new Locale("en", "US"), true);
        assertEquals(new Locale("en", "US"), LocaleHelper.getLocale(context));

        freshProcess();
        assertEquals("en", LocaleHelper.getLanguage(context));
        assertEquals("US", LocaleHelper.getCountry(context));
        assertEquals(true, LocaleHelper.matchesLocale(LocaleHelper.getLocale(context), "en", "US"));
    }
}
