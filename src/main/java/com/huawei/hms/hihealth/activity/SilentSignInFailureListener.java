/*
 * Falls back to interactive sign-in when the silent sign-in started in the hub's onCreate fails,
 * whatever the exception. It takes the sign-in intent from the same AccountAuthService that made
 * the silent attempt and starts it under request code 1002, so the hub's onActivityResult handles
 * the outcome.
 */
package com.huawei.hms.hihealth.activity;

import android.content.Intent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.health.aabr;
import com.huawei.hms.support.account.service.AccountAuthService;

public class SilentSignInFailureListener implements OnFailureListener {
    private static final String TAG = "HealthKitAuthHub";
    public final HealthKitAuthHubActivity activity;

    public final AccountAuthService service;

    public SilentSignInFailureListener(HealthKitAuthHubActivity activity, AccountAuthService service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onFailure(Exception e) {
        // 静默登录失败走快速登录流程
        aabr.aaba(TAG, "silentSignIn failure on exception");
        //when require user input again,just jump login page
        Intent signInIntent = service.getSignInIntent();
        activity.startActivityForResult(signInIntent, 1002);

    }
}
