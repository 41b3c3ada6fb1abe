/*
 * Shows the health authorization web page and reports the user's choice as this activity's result.
 * onCreate sets up the WebView with JavaScript on, file, content and geolocation access off, and a
 * JavaScript bridge named authorizationNative. It then builds the page URL from the passed
 * authUrl, the device language and the URL-encoded access token. The page loads only if the URL
 * passes isAllowedAuthUrl; otherwise, or if an extra is missing, the activity ends with
 * RESULT_FIRST_USER. The page ends the flow by calling refresh on the bridge, where "0" gives
 * RESULT_OK.
 */
package com.huawei.hms.hihealth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.health.aabr;
import com.huawei.hms.kit.hihealth.R;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

public class HealthKitWebViewActivity extends Activity {
    private static final String TAG = "HealthKitWebView";

    private String authUrl;
    private WebView webView;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        aabr.aaba(TAG,"HealthKitWebView begin to create");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthkit_webview);
        webView = (WebView) findViewById(R.id.healthkit_webView);
        titleView = (TextView) findViewById(R.id.healthkit_auth_title);
        // The title bar stays hidden until TitleChromeClient receives a page title other than
        // "healthkit_vue".
        titleView.setVisibility(View.GONE);
        ImageView backIcon = (ImageView) findViewById(R.id.healthkit_auth_back_icon);
        backIcon.setOnClickListener(new BackClickListener(HealthKitWebViewActivity.this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Page scripts see this object as window.authorizationNative; only methods marked
        // @JavascriptInterface are callable.
        webView.addJavascriptInterface(new AuthorizationJsBridge(), "authorizationNative");
        webView.setWebChromeClient(new TitleChromeClient(HealthKitWebViewActivity.this));
        String urlWithParam = "";
        Locale locale = Locale.getDefault();
        // Language and country joined by a dash, for example "zh-CN"; a locale with no country
        // gives "en-" with a trailing dash.
        String language = locale.getLanguage() + "-" + locale.getCountry();
        try {
            Intent intent = getIntent();
            if (intent == null || !intent.hasExtra("at") || !intent.hasExtra("authUrl")) {
                aabr.aabb(TAG, "buildHealthAuthUrl intent param is wrong");
            } else {
                aabr.aaba(TAG, "buildHealthAuthUrl get accessToken, language" + language);
                String accessToken = intent.getStringExtra("at");
                authUrl = intent.getStringExtra("authUrl");
                if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(authUrl)) {
                    aabr.aaba(TAG, "buildHealthAuthUrl get access token fail");
                } else if (isAllowedAuthUrl(authUrl)) {
                    // The query is added with "?", so authUrl must not already carry one; the
                    // token is URL-encoded and the language is not.
                    urlWithParam =
                            authUrl + "?lang=" + language + "&access_token=" + URLEncoder.encode(accessToken, "UTF-8");
                } else {
                    aabr.aabb(TAG, "auth url is illegal");
                }
            }
        } catch (UnsupportedEncodingException exxx) {
            aabr.aab(TAG, "buildHealthAuthUrl UnsupportedEncodingException");
        } catch (Exception exxx) {
            aabr.aab(TAG, "buildHealthAuthUrl Exception");
        }
        // Every failure above leaves urlWithParam empty and ends the activity with
        // RESULT_FIRST_USER, which the hub maps to 50037.
        if (TextUtils.isEmpty(urlWithParam)) {
            finishWithResult(Activity.RESULT_FIRST_USER);
        } else {
            webView.loadUrl(urlWithParam);
        }
    }

    /**
     * Only http or https URLs pass URLUtil.isNetworkUrl. Backslashes and '#' are turned into '/'
     * before parsing, so each one ends the host part when java.net.URL reads it.
     */
    private boolean isAllowedAuthUrl(String authUrl) {
        String host = "";
        if (URLUtil.isNetworkUrl(authUrl)) {
            try {
                //check host header
                host = new URL(authUrl.replaceAll("[\\\\#]", "/")).getHost();
            } catch (MalformedURLException e) {
                // On a parse failure the host stays empty, matches no suffix, and the method
                // returns false.
                aabr.aab(TAG, "getHostByURI error  MalformedURLException");
            }
        } else {
            return false;
        }

        //who can access: prefix + dbankcdn.com
        String[] hostsToCheck = {"dbankcdn.cn", "dbankcdn.com", "hwcloudtest.cn"};
        // The first suffix the host ends with decides the answer. For example, "x.<suffix>" leaves
        // prefix "x.", which ends with a dot and fits the character class, so it is allowed, while
        // "ab<suffix>" leaves "ab" and is refused.
        for (String check : hostsToCheck) {
            if (host.endsWith(check)) {
                try {
                    int preStringLen = host.length() - check.length();
                    String preString = host.substring(0, preStringLen);
                    if (!preString.endsWith(".")) {
                        return false;
                    }

                    // The prefix may hold only letters, digits, dots and hyphens.
                    return preString.matches("^[A-Za-z0-9.-]+$");
                } catch (IndexOutOfBoundsException e) {
                    aabr.aab(TAG, "catch IndexOutOfBoundsException");
                } catch (Exception e) {
                    aabr.aab(TAG, "catch exception");
                }
                return false;
            }
        }

        return false;
    }

    private void finishWithResult(int result) {
        super.setResult(result);
        finish();
    }

    /**
     * Static forwarders that give helper classes such as TitleChromeClient access to private
     * members.
     */
    public static void finishWithResult(HealthKitWebViewActivity activity, int result) {
        activity.finishWithResult(result);
    }

    public static TextView getTitleView(HealthKitWebViewActivity activity) {
        return activity.titleView;
    }

    public static String getAuthUrl(HealthKitWebViewActivity activity) {
        return activity.authUrl;
    }

    public static WebView getWebView(HealthKitWebViewActivity activity) {
        return activity.webView;
    }

    public class AuthorizationJsBridge {
        /**
         * Compares the first targetUrl.length() characters of currentUrl with targetUrl, so the
         * loaded page, which is authUrl plus the added query, still passes; an empty current URL
         * fails.
         */
        private boolean urlStartsWith(String targetUrl, String currentUrl) {
            if (TextUtils.isEmpty(currentUrl)) {
                return false;
            }

            if (currentUrl.length() < targetUrl.length()) {
                return false;
            }

            String prefixOfCurrentUrl = currentUrl.substring(0, targetUrl.length());
            return targetUrl.equals(prefixOfCurrentUrl);
        }

        @JavascriptInterface
        public void refresh(final String error) {
            aabr.aaba(TAG, "AuthorizationtoJs refresh is Called" + error);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String currentUrl = webView == null ? "" : webView.getUrl();
                    // The call is ignored unless the page now shown still lies under authUrl, so a
                    // page reached by navigating elsewhere cannot end the flow.
                    if (!urlStartsWith(authUrl, currentUrl)) {
                        return;
                    }
                    // Only the exact string "0" counts as success; null or any other value gives
                    // RESULT_FIRST_USER.
                    if ("0".equals(error)) {
                        finishWithResult(Activity.RESULT_OK);
                    } else {
                        finishWithResult(Activity.RESULT_FIRST_USER);
                    }
                }
            });
        }
    }
}
