/*
 * Robolectric tests for WebActivity and for deep-link routing. The first test starts WebActivity
 * with a URL and checks the loaded page, that JavaScript is on, how links are handled, and that
 * the jsBridge close call finishes the activity. The second registers routes with route, passes
 * scheme links to DeepLinkHandler.handleUri, and reads the intent from startedActivity. From it
 * the test checks typed query parameters, that fragment routes are hosted in DeepLinkActivity, and
 * the IRoute service.
 */
package app.route

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.garvefen.base.ext.getAuto
import com.garvefen.base.spi.IRoute
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobifitnessglobal.R
import com.garvefen.mobifitnessglobal.web.WebActivity
import com.garvefen.user.route
import com.garvefen.user.startedActivity
import com.garvefen.user.ui.login.PasswordFragment
import com.jalmezo.base.ui.deeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web page (/app/web) and its JS bridge, deep links and the route SPI. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WebAndDeepLinkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun webPageLoadsItsUrlAndTheBridgeClosesIt() {
        val intent = Intent(app, WebActivity::class.java).putExtra("url", "http://docs.example/privacy.html").putExtra("extra_title", "Privacy")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val web = shadowOf(webView)
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("http://docs.example/privacy.html", web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        // A false result for an http link means the app does not take it over.
        assertFalse("web links stay in the page", activity.handleOverrideUrl(Uri.parse("http://docs.example/next.html")))

        (web.getJavascriptInterface("jsBridge") as WebActivity.WebAppInterface).closeWeb("{}")
        // The main looper is drained so any work closeWeb posts has run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deepLinksOpenTheirRouteWithTypedParameters() {
        route("/app/web", WebActivity::class.java)
        // url is percent-encoded in the link. The assertions below expect it decoded, with count
        // arriving as an int extra and ratio as a double.
        val handled = DeepLinkHandler.handleUri(app, Uri.parse("mobisport://mobi/app/web?url=http%3A%2F%2Fdocs.example%2Fa&extra_need_decode=true&count=3&ratio=1.5"))
        assertTrue(handled)
        val opened = startedActivity()
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals("http://docs.example/a", opened.getStringExtra("url"))
        assertTrue(opened.getBooleanExtra("extra_need_decode", false))
        assertEquals(3, opened.getIntExtra("count", 0))
        // A delta of 0.0 demands an exact 1.5.
        assertEquals(1.5, opened.getDoubleExtra("ratio", 0.0), 0.0)

        // a fragment route is shown inside the deep-link host
        route("/login/password", PasswordFragment::class.java, RouteType.FRAGMENT)
        // A fragment route is expected to open inside this route's activity.
        route("/base/deep_link", DeepLinkActivity::class.java)
        assertTrue(DeepLinkHandler.handleUri(app, Uri.parse("mobisport://mobi/login/password")))
        val host = startedActivity()
        assertEquals(DeepLinkActivity::class.java.name, host.component!!.className)
        // open_fragment carries the path of the fragment the host should show.
        assertEquals("/login/password", host.getStringExtra("open_fragment"))

        // the route SPI (found through ServiceLoader) turns a path and pairs into the same deep link
        getAuto(IRoute::class)!!.navigation(app, "/app/web", "url" to "http://docs.example/b")
        // The IRoute call is expected to start the same web route, with the pair delivered as the
        // url extra.
        assertEquals("http://docs.example/b", startedActivity().getStringExtra("url"))
    }
}
