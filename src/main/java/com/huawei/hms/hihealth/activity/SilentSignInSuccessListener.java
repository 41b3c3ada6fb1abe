/*
 * Continues the hub's flow after silent sign-in succeeds. A null account ends the hub with code
 * 50047. Otherwise the account is stored on the hub, and then either the health authorization
 * check runs, when it was requested, or the hub finishes with success.
 */
package com.huawei.hms.hihealth.activity;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.health.aabr;
import com.huawei.hms.support.account.result.AuthAccount;

public class SilentSignInSuccessListener implements OnSuccessListener<AuthAccount> {
    private static final String TAG = "HealthKitAuthHub";

    public final HealthKitAuthHubActivity activity;

    /**
     * 构造一个静默登录成功的回调函数
     *
     * @param activity Activity，上下文
     */
    public SilentSignInSuccessListener(HealthKitAuthHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AuthAccount authAccount) {
        if (authAccount == null) {
            aabr.aabb(TAG, "silentSignIn result is null");
            HealthKitAuthHubActivity.finishWithCode(activity, 50047);
            return;
        }
        //静默登录成功直接返回结果
        aabr.aaba(TAG, "silentSignIn success");
        // Must come before both branches, because finishWithSuccess puts authAccount into the
        // result and startAuthWebView reads its access token.
        HealthKitAuthHubActivity.setAuthAccount(activity, authAccount);
        if (HealthKitAuthHubActivity.isHealthAuthEnabled(activity)) {
            HealthKitAuthHubActivity.checkOrAuthorizeHealth(activity); //跳转授权页
        } else {
            HealthKitAuthHubActivity.finishWithSuccess(activity);
        }


    }
}
