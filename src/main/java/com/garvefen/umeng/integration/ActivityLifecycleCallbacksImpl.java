package com.garvefen.umeng.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import y0.j.b.o;

/**
 * Activity callbacks added to every app by GlobalConfiguration. Each method only passes its
 * arguments to o.e, so any code added here runs for every activity.
 */
public final class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        o.e(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        o.e(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        o.e(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        o.e(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        o.e(activity, "activity");
        // Only this callback passes a second argument to o.e, under the name outState rather than
        // bundle.
        o.e(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        o.e(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        o.e(activity, "activity");
    }
}
