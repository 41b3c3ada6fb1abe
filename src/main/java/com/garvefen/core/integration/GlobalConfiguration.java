/*
 * Default ConfigModule that supplies the built-in callbacks, with each inject method appending one
 * new instance of the matching default implementation to the caller's list. The context is only
 * null-checked, and nothing already in the list is removed or replaced, so calling a method twice
 * adds a duplicate entry.
 */
package com.garvefen.core.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 全局配置
 */
public final class GlobalConfiguration implements ConfigModule {
  @Override
  public void injectActivityLifecycle(Context context,
      List<Application.ActivityLifecycleCallbacks> lifecycles) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(lifecycles, "lifecycles");
    // The caller's list must accept add; an unmodifiable list makes this call throw
    // UnsupportedOperationException.
    lifecycles.add(new ActivityLifecycleCallbacksImpl());
  }

  @Override
  public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(lifecycles, "lifecycles");
    lifecycles.add(new ApplicationLifeCyclesImpl());
  }

  @Override
  public void injectFragmentLifecycle(Context context,
      List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(lifecycles, "lifecycles");
    lifecycles.add(new FragmentLifecycleCallbacksImpl());
  }
}
