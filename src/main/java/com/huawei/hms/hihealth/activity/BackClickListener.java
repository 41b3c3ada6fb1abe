/*
 * Sends clicks on the web page's back icon to the activity's normal back handling, so the icon and
 * the system back key behave the same.
 */
package com.huawei.hms.hihealth.activity;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final HealthKitWebViewActivity activity;

    /**
     * 构造返回按钮点击事件的监听函数
     *
     * @param activity Activity，上下文
     */
    public BackClickListener(HealthKitWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
