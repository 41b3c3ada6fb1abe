// Stand-in for Huawei HMS Account (not served): no HMS Core is on this device, so silent sign-in
// always fails ("sign in required"), and the sign-in intent opens the system's account settings.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;
import android.provider.Settings;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService implements AuthService {
    public static final int SIGN_IN_REQUIRED = 2002;

    public Task<AuthHuaweiId> silentSignIn() {
        return Task.forFailure(new ApiException(SIGN_IN_REQUIRED, "sign in required"));
    }

    @Override
    public Intent getSignInIntent() {
        return new Intent(Settings.ACTION_SYNC_SETTINGS);
    }
}
