/*
 * Runs on the hub activity's UI thread once the health-app authorization check returns: it closes
 * the waiting popup, then either ends the hub with a success result or opens the authorization web
 * page.
 */
package com.huawei.hms.hihealth.activity;

import android.widget.PopupWindow;

import com.huawei.hms.health.aabr;

public class AuthCheckResultRunnable implements Runnable {

    private static final String TAG = "HealthKitAuthHub";

    private final PopupWindow popupWindow;

    private final HealthKitAuthHubActivity activity;

    private final Boolean authorized;

    /**
     * 构造鉴权的runnable
     *
     * @param popupWindow 等待对话框
     * @param activity Activity，上下文
     * @param authorized 校验结果
     */
    public AuthCheckResultRunnable(PopupWindow popupWindow, HealthKitAuthHubActivity activity, Boolean authorized) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.authorized = authorized;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
        aabr.aaba(TAG, "checkOrAuthorizeHealth get result success");
        // Boolean.TRUE.equals makes a null result count as not authorized instead of failing on
        // unboxing, so both null and false lead to the web page.
        if (Boolean.TRUE.equals(authorized)) {
            HealthKitAuthHubActivity.finishWithSuccess(activity);
            return;
        }
        HealthKitAuthHubActivity.startAuthWebView(activity);
    }
}
