/*
 * Stores the authorization-page URL fetched in the hub's onCreate, then opens the latch. The order
 * matters: startAuthWebView reads the URL once the latch opens, so counting down first could let
 * it see an empty URL.
 */
package com.huawei.hms.hihealth.activity;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.health.aabr;

public class AuthUrlSuccessListener implements OnSuccessListener<String> {
    private static final String TAG = "HealthKitAuthHub";

    public final HealthKitAuthHubActivity activity;

    /**
     * 构造一个获取授权页面地址成功的回调
     *
     * @param activity Activity，上下文
     */
    public AuthUrlSuccessListener(HealthKitAuthHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        aabr.aaba(TAG, "get auth url success");
        HealthKitAuthHubActivity.setAuthUrl(activity, s);
        //缓存URL成功，countDown
        HealthKitAuthHubActivity.getAuthUrlLatch(activity).countDown();
    }
}
