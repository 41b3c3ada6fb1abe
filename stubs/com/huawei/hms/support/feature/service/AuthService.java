// Stand-in for Huawei HMS Account (not served): a sign-in service.
package com.huawei.hms.support.feature.service;

import android.content.Intent;

public interface AuthService {
    Intent getSignInIntent();
}
