/*
 * Application-level lifecycle hooks: attachBaseContext keeps the base context in a field and logs
 * the call at error level, onCreate only rejects a null application, and onTerminate logs the
 * application's simple class name at info level.
 */
package com.garvefen.core.integration;

import android.app.Application;
import android.content.Context;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationLifeCyclesImpl implements AppLifecycles {

  private Context context;

  @Override
  public void attachBaseContext(Context base) {
    Intrinsics.checkParameterIsNotNull(base, "base");
    // The stored context is the base context passed in, not the Application object, and it is
    // overwritten on each call.
    context = base;
    Timber.e("Application attachBaseContext", new Object[0]);
  }

  @Override
  public void onCreate(Application application) {
    Intrinsics.checkParameterIsNotNull(application, "application");
  }

  @Override
  public void onTerminate(Application application) {
    Intrinsics.checkParameterIsNotNull(application, "application");
    Timber.i(application.getClass().getSimpleName() + " onTerminate", new Object[0]);
  }
}
