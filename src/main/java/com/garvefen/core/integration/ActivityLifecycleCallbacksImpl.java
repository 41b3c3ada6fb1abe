/*
 * Activity lifecycle callbacks that do nothing except reject null arguments, so registering them
 * adds no behaviour beyond those checks.
 */
package com.garvefen.core.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity生命周期回调函数实现类
 */
public final class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    // The saved-state bundle may be null here and is not checked, because an activity created for
    // the first time has no saved state.
    Intrinsics.checkParameterIsNotNull(activity, "activity");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity,
      Bundle bundle) {
    // Unlike onActivityCreated, this callback also requires a non-null bundle, which is checked
    // under the name "outState", so a null bundle makes it throw.
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(bundle, "outState");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
  }
}
