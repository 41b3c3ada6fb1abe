/*
 * Fragment lifecycle callbacks that log the simple class name of each created fragment at info
 * level, after calling the superclass and rejecting a null manager or fragment.
 */
package com.garvefen.core.integration;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment生命周期回调函数实现类
 */
public final class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

  @Override
  public void onFragmentCreated(FragmentManager fm,
      Fragment f, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(fm, "fm");
    Intrinsics.checkParameterIsNotNull(f, "f");
    // savedInstanceState is passed through unchecked, because it is null for a fragment created
    // for the first time.
    super.onFragmentCreated(fm, f, savedInstanceState);
    Timber.i(f.getClass().getSimpleName() + " onFragmentCreated", new Object[0]);
  }
}
