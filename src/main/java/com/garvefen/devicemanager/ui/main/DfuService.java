/*
 * Nordic DFU service subclass that sends notification taps to NotificationActivity, reports debug
 * mode as off, and creates the DFU notification channel at startup.
 */
package com.garvefen.devicemanager.ui.main;

import android.app.Activity;
import android.os.Build;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceInitiator;

import com.blankj.utilcode.util.Utils;

public final class DfuService extends DfuBaseService {
  @Override
  public Class<? extends Activity> getNotificationTarget() {
    return NotificationActivity.class;
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public void onCreate() {
    // Notification channels exist only from API 26, so older versions skip this call; it runs
    // before super.onCreate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      DfuServiceInitiator.createDfuNotificationChannel(Utils.getApp());
    }
    super.onCreate();
  }
}
