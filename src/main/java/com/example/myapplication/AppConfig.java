/*
 * Exposes string lookups implemented natively in the app-config library. The getAppId$default and
 * getSecret$default helpers substitute the running application's package name when bit 1 of the
 * mask is set, then forward to the matching native method.
 */
package com.example.myapplication;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public final class AppConfig {
    public final native String getBugLyAppId(String str);

    public final native String getAppId(String str);

    static {
        // Runs when the class is first loaded, so the library is bound before any native method
        // can be called; without it those calls fail with UnsatisfiedLinkError.
        System.loadLibrary("app-config");
    }

    public static String getAppId$default(AppConfig appConfig, String str, int mask) {
        // Bit 1 means the caller omitted str, so the package name of the Application from Utils.getApp() is
        // used.
        if ((mask & 1) != 0) {
            Application application = Utils.getApp();
            str = application.getPackageName();
        }
        return appConfig.getAppId(str);
    }

    /**
     * Applies the same mask rule as getAppId$default but forwards to getSecret.
     */
    public static String getSecret$default(AppConfig appConfig, String str, int mask) {
        if ((mask & 1) != 0) {
            Application application = Utils.getApp();
            str = application.getPackageName();
        }
        return appConfig.getSecret(str);
    }

    public final native String getSecret(String str);
}
