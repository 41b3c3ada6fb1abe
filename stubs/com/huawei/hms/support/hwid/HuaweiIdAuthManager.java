// Stand-in for Huawei HMS Account (not served): hands out the sign-in service stand-in.
package com.huawei.hms.support.hwid;

import android.content.Context;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }
}
