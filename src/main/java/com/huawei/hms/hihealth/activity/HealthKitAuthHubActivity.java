/*
 * Runs a sign-in and optional health authorization flow and hands the outcome back to the caller
 * as a JSON result. onCreate reads the requested scopes, starts fetching the authorization-page
 * URL in the background, and tries a silent sign-in; if that fails, the interactive sign-in screen
 * answers through onActivityResult with request 1002. After sign-in, if health authorization was
 * asked for, checkOrAuthorizeHealth asks whether the health app is already authorized and
 * otherwise opens HealthKitWebViewActivity, whose answer returns as request 1003. The finish
 * helpers all set RESULT_OK, so success or failure is carried by the status code inside the JSON.
 */
package com.huawei.hms.hihealth.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.health.aabr;
import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.kit.hihealth.R;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class HealthKitAuthHubActivity extends Activity {
    private static final String TAG = "HealthKitAuthHub";

    /**
     * Scope names requested by the caller; after onCreate this is never null, and it is an empty
     * array when the extra is missing or reading it throws.
     */
    private String[] scopes;
    /**
     * When false, a successful sign-in finishes at once with success and skips the health
     * authorization step.
     */
    private boolean enableHealthAuth;
    /**
     * Count of one, opened by whichever URL listener fires; startAuthWebView waits on it for at
     * most three seconds if the URL has not arrived yet.
     */
    private CountDownLatch authUrlLatch = new CountDownLatch(1);
    private String authUrl;
    //如果HealthOptions中需要鉴权到踢，在signInResult中会被赋值
    private AuthAccount authAccount;
    /**
     * Built in onCreate and used for two calls: the URL fetch and the health-app authorization
     * check.
     */
    private SettingController settingController;
    //获取上下文，用于webview的打开
    private Context appContext;

    /**
     * The method is triggered after the activity is created, and is the entry point of the local authorization page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        aabr.aaba(TAG, "HealthKitAuthHubActivity onCreate");

        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                scopes = intent.getStringArrayExtra("scopes");
                enableHealthAuth = intent.getBooleanExtra("enableHealthAuth", false);
            }
            // Covers both a null intent and a missing extra, so the scope loop below always has an
            // array to walk.
            if (null == scopes) {
                aabr.aabb(TAG, "scopes params is null");
                scopes = new String[0];
            }
        } catch (NullPointerException e) {
            aabr.aab(TAG, "NullPointerException error");
            scopes = new String[0];
        } catch (Exception exception) {
            aabr.aab(TAG, "initParams error");
            scopes = new String[0];
        }
        aabr.aaba(TAG, "HiHealthKitClient connect to service");
        appContext = this;

        AuthHuaweiId signInResult3 =
                HuaweiIdAuthManager.getExtendedAuthResult(HiHealthOptions.builder().build());
        // The URL fetch below starts on this controller before sign-in, so it runs alongside
        // sign-in and is usually stored by the time startAuthWebView needs it.
        settingController = HuaweiHiHealth.getSettingController(appContext, signInResult3);

        //获取一次授权页面地址并且缓存相应结果
        settingController.getAuthUrl()
                .addOnSuccessListener(new AuthUrlSuccessListener(this))
                .addOnFailureListener(new AuthUrlFailureListener(this));

        aabr.aaba(TAG, "on signInHwId click");
        // Each scope string becomes a Scope so the access token requested below covers all of
        // them; an empty array gives an empty list.
        List<Scope> allRequiredScopes = new ArrayList<Scope>();
        if (scopes != null) {
            for (String scope : scopes) {
                allRequiredScopes.add(new Scope(scope));
            }
        }
        String scopesMessage = "onRequestPermissionClick allRequiredScopes:" + allRequiredScopes;
        //获取到AccessToken
        AccountAuthParamsHelper accountAuthParamsHelper = new AccountAuthParamsHelper();
        // The access token requested here is the one startAuthWebView later hands to the web page
        // as the "at" extra.
        AccountAuthParams params = accountAuthParamsHelper.setAccessToken().setScopeList(allRequiredScopes)
                .createParams();
        // Silent sign-in is tried first; its failure listener falls back to the interactive
        // sign-in intent with request code 1002.
        AccountAuthService service = AccountAuthManager.getService(getApplicationContext(), params);
        //静默登录hms core，免登
        service.silentSignIn()
                .addOnSuccessListener(new SilentSignInSuccessListener(this))
                .addOnFailureListener(new SilentSignInFailureListener(this, service));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the interactive sign-in started by SilentSignInFailureListener.
        if (requestCode == 1002) {
            aabr.aaba(TAG, "HMS handleSignInResult");
            // A missing intent or an unparsable result both end with 50047, the same code used
            // when silent sign-in yields no account.
            if (null == data) {
                aabr.aabb(TAG, "HMS SignInResult data is null");
                finishWithCode(50047);
                return;
            }
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask == null) {
                aabr.aabb(TAG, "HMS SignInResult result is null");
                finishWithCode(50047);
                return;
            }
            if (authAccountTask.isSuccessful()) {
                aabr.aaba(TAG, "handleSignInResult isSuccess");
                // Obtain the user's HUAWEI ID information.
                authAccount = authAccountTask.getResult();
                // Same branching as SilentSignInSuccessListener, so both sign-in routes lead to
                // the same next step.
                if (enableHealthAuth) {
                    checkOrAuthorizeHealth(); //跳转授权页
                    return;
                }
                finishWithSuccess();
                return;
            }
            // On sign-in failure, the status code from the failed task is passed through unchanged
            // as the result status.
            aabr.aabb(TAG, "HMS SignInResult result is fail");
            // Obtain the status code of the HUAWEI ID sign-in failure through the status code.
            finishWithCode(((ApiException) authAccountTask.getException()).getStatusCode());
        }
        // Result of HealthKitWebViewActivity: only RESULT_OK counts as authorized, while
        // RESULT_FIRST_USER, a back-key cancel or any other code ends with 50037.
        if (requestCode == 1003) {
            aabr.aaba(TAG, "handleHealthAuthResult to checkAuthorizeHealth" + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                finishWithSuccess();
                return;
            }
            finishWithCode(50037);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition(0, 0) right after finish removes the closing animation, and
        // every finish helper goes through this override.
        super.finish();
        //去除关闭activity的动画
        overridePendingTransition(0, 0);
    }

    /**
     * Status 0 marks success in the JSON; the account is whatever the sign-in step stored.
     */
    private void finishWithSuccess() {
        setResult(Activity.RESULT_OK, buildResultIntent(0, authAccount));
        finish();
    }

    /**
     * Still RESULT_OK; the failure is carried only by the non-zero status code inside the JSON.
     */
    private void finishWithCode(int code) {
        setResult(Activity.RESULT_OK, buildResultIntent(code, authAccount));
        finish();
    }

    /**
     * 跳转授权页
     */
    private void checkOrAuthorizeHealth() {
        //设置等待动画
        final PopupWindow popupWindow = new PopupWindow();
        //给popupwindow设置大小
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT on both sides sizes the popup to the inflated waiting layout.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        //由于popupwindow默认不能获取焦点，所以就不能响应返回键，但是可通过设置popupwindow获取焦点来完成对返回键的监听
        popupWindow.setFocusable(true);
        //加载布局
        View popView = LayoutInflater.from(this).inflate(R.layout.healthkit_waitting, null);
        popupWindow.setContentView(popView);
        // Showing the popup is posted to the decor view, so it runs later on the UI thread rather
        // than inside the current call.
        getWindow().getDecorView().post(new PopupShowRunnable(popupWindow, popView));
        // Both outcomes of the check are posted to the decor view, so dismissing the popup and
        // finishing or opening the web page happen on the UI thread.
        settingController.getHealthAppAuthorization()
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(final Boolean result) {
                        // AuthCheckResultRunnable gets the popup and the Boolean, dismisses the
                        // popup and picks between finishing with success and opening the web page.
                        getWindow().getDecorView().post(
                                new AuthCheckResultRunnable(popupWindow, HealthKitAuthHubActivity.this, result));
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        getWindow().getDecorView().post(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                                int errorCode;
                                // A null exception and an exception without a message both reach
                                // toErrorCode as empty input and map to 50011.
                                if (e != null) {
                                    aabr.aaba(TAG, "checkOrAuthorizeHealth has exception");
                                    errorCode = toErrorCode(e.getMessage());
                                } else {
                                    aabr.aaba(TAG, "checkOrAuthorizeHealth Failure");
                                    errorCode = toErrorCode(null);
                                }
                                finishWithCode(errorCode);
                            }
                        });
                    }
                });
    }

    /**
     * 从异常信息中解析错误码，无法识别时返回50011
     */
    private int toErrorCode(String message) {
        // Substring checks in a fixed order, so the first known code found wins: a message "a
        // 50040 b 50038" gives 50038 because 50038 is tested first, and "500380" also matches
        // 50038.
        int errorCode;
        if (TextUtils.isEmpty(message)) {
            errorCode = 50011;
        } else if (message.contains(String.valueOf(50038))) {
            errorCode = 50038;
        } else if (message.contains(String.valueOf(50040))) {
            errorCode = 50040;
        } else if (message.contains(String.valueOf(50030))) {
            errorCode = 50030;
        } else if (message.contains(String.valueOf(50005))) {
            errorCode = 50005;
        } else {
            errorCode = 50011;
        }
        return errorCode;
    }

    /**
     * 鉴权到踢
     */
    private void startAuthWebView() {
        // Uses the application context for the intent, but starts it from this activity so the
        // result returns to onActivityResult.
        Intent intent = new Intent(appContext.getApplicationContext(), HealthKitWebViewActivity.class);
        // With no signed-in account the token stays empty; HealthKitWebViewActivity then finishes
        // with RESULT_FIRST_USER, which this hub turns into 50037.
        String accessToken = "";
        if (authAccount == null) {
            aabr.aabb(TAG, "mAuthHuaweiId is null");
        } else {
            accessToken = authAccount.getAccessToken();
        }
        intent.putExtra("at", accessToken);
        String url = "";
        try {
            //等待超时不跳转
            if (TextUtils.isEmpty(authUrl) && !authUrlLatch.await(3, TimeUnit.SECONDS)) {
                aabr.aabb(TAG, "wait auth url time out");
                finishWithCode(50037);
            } else {
                url = authUrl;
            }
        } catch (InterruptedException e) {
            aabr.aab(TAG, "wait auth url interruptedException");
            finishWithCode(50037);
        }

        // An empty URL, whether from timeout, interruption or a failed fetch, ends the flow with
        // 50037.
        if (TextUtils.isEmpty(url)) {
            finishWithCode(50037);
            return;
        }
        intent.putExtra("authUrl", url);
        // The page's answer comes back to onActivityResult as request 1003.
        startActivityForResult(intent, 1003);
    }

    /**
     * Wraps the account and a status code in a HealthKitAuthResult stored as JSON under
     * "HEALTHKIT_AUTH_RESULT"; if toJson throws JSONException the intent is returned without that
     * extra.
     */
    private Intent buildResultIntent(int code, AuthAccount authAccount) {
        HealthKitAuthResult healthKitAuthResult = new HealthKitAuthResult();
        healthKitAuthResult.setAuthAccount(authAccount);
        healthKitAuthResult.setStatus(new Status(code));
        Intent intent = new Intent();
        try {
            intent.putExtra("HEALTHKIT_AUTH_RESULT", healthKitAuthResult.toJson());
        } catch (JSONException e) {
            aabr.aab(TAG, "JSONException");
        }
        return intent;
    }

    /**
     * The static helpers from here down let the listener and runnable classes in this package
     * reach private members; each one only forwards to the instance.
     */
    public static void finishWithCode(HealthKitAuthHubActivity activity, int code) {
        activity.setResult(Activity.RESULT_OK, activity.buildResultIntent(code, activity.authAccount));
        activity.finish();
    }

    public static int toErrorCode(HealthKitAuthHubActivity activity, String message) {
        return activity.toErrorCode(message);
    }

    public static AuthAccount setAuthAccount(HealthKitAuthHubActivity activity, AuthAccount authAccount) {
        activity.authAccount = authAccount;
        return authAccount;
    }

    public static boolean isHealthAuthEnabled(HealthKitAuthHubActivity activity) {
        return activity.enableHealthAuth;
    }

    /**
     * Called by AuthUrlSuccessListener before it counts down the latch, so the URL is in place
     * when a waiting startAuthWebView wakes.
     */
    public static String setAuthUrl(HealthKitAuthHubActivity activity, String authUrl) {
        activity.authUrl = authUrl;
        return authUrl;
    }

    public static void checkOrAuthorizeHealth(HealthKitAuthHubActivity activity) {
        activity.checkOrAuthorizeHealth();
    }

    public static void finishWithSuccess(HealthKitAuthHubActivity activity) {
        activity.finishWithSuccess();
    }

    public static void startAuthWebView(HealthKitAuthHubActivity activity) {
        activity.startAuthWebView();
    }

    public static CountDownLatch getAuthUrlLatch(HealthKitAuthHubActivity activity) {
        return activity.authUrlLatch;
    }

    /**
     * Shows the waiting popup centred; it is posted from checkOrAuthorizeHealth and dismissed by
     * whichever check callback runs.
     */
    public static class PopupShowRunnable implements Runnable {
        private PopupWindow popupWindow;
        private View popView;

        public PopupShowRunnable(PopupWindow popupWindow, View popView) {
            this.popupWindow = popupWindow;
            this.popView = popView;
        }

        @Override
        public void run() {
            //将popupwindow显示在一个view的中间
            popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        }
    }
}
