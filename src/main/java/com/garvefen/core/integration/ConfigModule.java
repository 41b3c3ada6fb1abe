package com.garvefen.core.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 自定义 Module 用于给框架/库提供外观，让第三方介入其生命周期
 */
public interface ConfigModule {

  /**
   * 使用{@link GlobalConfiguration#injectActivityLifecycle(Context, List)}
   *
   * @param context 上下文
   * @param lifecycles 生命周期
   */
  void injectActivityLifecycle(Context context,
      List<Application.ActivityLifecycleCallbacks> lifecycles);

  /**
   * 使用{@link GlobalConfiguration#injectAppLifecycle(Context, List)}
   *
   * @param context 上下文
   * @param lifecycles 生命周期
   */
  void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

  /**
   * 使用{@link GlobalConfiguration#injectFragmentLifecycle(Context, List)}
   *
   * @param context 上下文
   * @param lifecycles 生命周期
   */
  void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
