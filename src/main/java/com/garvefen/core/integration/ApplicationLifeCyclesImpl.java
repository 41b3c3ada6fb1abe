package com.garvefen.core.integration;

import android.app.Application;
import android.content.Context;

import e1.a.a;

import y0.j.b.o;

public final class ApplicationLifeCyclesImpl implements AppLifecycles {

  private Context context;

  @Override
  public void attachBaseContext(Context base) {
    o.f(base, "base");
    context = base;
    // The context is kept before logging, so it is set even if logging throws.
    a.c.e("Application attachBaseContext", new Object[0]);
  }

  @Override
  public void onCreate(Application application) {
    o.f(application, "application");
  }

  @Override
  public void onTerminate(Application application) {
    o.f(application, "application");
    // For example, this logs "MyApp onTerminate" for an application class MyApp.
    a.c.i(application.getClass().getSimpleName() + " onTerminate", new Object[0]);
  }
}
