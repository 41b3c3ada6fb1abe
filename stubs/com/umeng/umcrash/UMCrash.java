// Stand-in for UMeng APM (not served): custom crash logs go to the Android log instead of UMeng.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String message, String type) {
        Log.w("UMCrash", type + ": " + message);
    }
}
