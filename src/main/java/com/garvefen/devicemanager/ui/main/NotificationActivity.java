/*
 * Activity that finishes immediately in onCreate, so launching it shows no screen of its own.
 */
package com.garvefen.devicemanager.ui.main;

import android.app.Activity;
import android.os.Bundle;

public final class NotificationActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isTaskRoot();
        finish();
    }
}
