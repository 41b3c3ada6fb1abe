package com.garvefen.core.integration;

import android.app.Application;
import android.content.Context;

/**
 * Application 生命周期：ConfigModule 通过 {@link ConfigModule#injectAppLifecycle(Context, java.util.List)} 加入
 */
public interface AppLifecycles {

  void attachBaseContext(Context base);

  void onCreate(Application application);

  void onTerminate(Application application);
}
