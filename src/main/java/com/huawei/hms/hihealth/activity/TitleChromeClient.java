/*
 * Copies each page title into the web page's title bar and makes the bar visible. The title
 * "healthkit_vue" is skipped and leaves the bar as it was, which is hidden at start.
 */
package com.huawei.hms.hihealth.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class TitleChromeClient extends WebChromeClient {
    public final HealthKitWebViewActivity activity;

    /**
     * 监听授权页面标题的WebChromeClient
     *
     * @param activity Activity，上下文
     */
    public TitleChromeClient(HealthKitWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webview, String title) {
        super.onReceivedTitle(webview, title);
        if ("healthkit_vue".equals(title)) {
            return;
        }
        HealthKitWebViewActivity.getTitleView(activity).setText(title);
        HealthKitWebViewActivity.getTitleView(activity).setVisibility(View.VISIBLE);
    }
}
