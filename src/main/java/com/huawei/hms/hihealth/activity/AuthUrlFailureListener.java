/*
 * Handles failure of the authorization-page URL request that the hub starts in onCreate. It opens
 * the latch that startAuthWebView may be waiting on, so that wait ends at once rather than after
 * its three-second timeout. It then ends the hub with code 50037, but only when health
 * authorization was requested.
 */
package com.huawei.hms.hihealth.activity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.health.aabr;

public class AuthUrlFailureListener implements OnFailureListener {
    private static final String TAG = "HealthKitAuthHub";

    public final HealthKitAuthHubActivity activity;

    /**
     * 构造一个获取授权页面地址失败的监听函数
     *
     * @param activity Activity，上下文
     */
    public AuthUrlFailureListener(HealthKitAuthHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        aabr.aabb(TAG, "can not get auth url");
        //缓存URL失败，countDown
        HealthKitAuthHubActivity.getAuthUrlLatch(activity).countDown();
        if (HealthKitAuthHubActivity.isHealthAuthEnabled(activity)) {
            HealthKitAuthHubActivity.finishWithCode(activity, 50037);
        }
        //check授权获取授权页面地址时有授权逻辑，若失败了，依然finish
    }
}
