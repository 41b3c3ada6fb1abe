/*
 * Supplies this module's lifecycle hooks to a host that passes in mutable lists. Only the activity
 * list gains an entry; the app and fragment lists are checked and left unchanged. Each call
 * requires a non-null context and list.
 */
package com.garvefen.umeng.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.garvefen.core.integration.AppLifecycles;
import com.garvefen.core.integration.ConfigModule;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * GlobalConfig module
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycles, "lifecycles");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycles, "lifecycles");
        // A fresh callbacks object is appended on each call, so calling this twice adds two
        // entries to the list.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycles, "lifecycles");
    }
}
