package com.garvefen.core.integration;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e1.a.a;

import y0.j.b.o;

/**
 * Fragment生命周期回调函数实现类
 */
public final class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

  @Override
  public void onFragmentCreated(FragmentManager fm,
      Fragment f, Bundle savedInstanceState) {
    o.f(fm, "fm");
    o.f(f, "f");
    // The base method runs before logging. Other fragment events keep the base behaviour.
    super.onFragmentCreated(fm, f, savedInstanceState);
    a.c.i(f.getClass().getSimpleName() + " onFragmentCreated", new Object[0]);
  }
}
