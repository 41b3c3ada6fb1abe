/*
 * Finds ConfigModule implementations declared in the application's manifest metadata and creates
 * them. parse reads the metadata bundle and treats each key whose value equals "ConfigModule" as a
 * fully qualified class name, then parseModule loads that class, calls its no-argument
 * constructor, and checks the type of the result. Modules are returned in the order the metadata
 * key set is iterated.
 */
package com.garvefen.core.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * 清单解析
 */
public final class ManifestParser {

  private final String moduleValue;

  private final Context context;

  /**
   * 模块生成
   * @param className 全类名
   * @return 配置模块
   */
  private ConfigModule parseModule(String className) {
    // Each failure is wrapped in an unchecked exception: a missing class gives
    // IllegalArgumentException, while a class with no accessible no-argument constructor, or one
    // that is abstract, gives RuntimeException.
    Class clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find ConfigModule implementation", e);
    }
    Object obj;
    try {
      obj = clazz.newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
    }
    // A class that loads and instantiates but does not implement ConfigModule is rejected here
    // rather than failing later at the cast.
    if (!(obj instanceof ConfigModule)) {
      throw new RuntimeException(Intrinsics.stringPlus("Expected instanceof ConfigModule, but found: ", obj));
    }
    return (ConfigModule) obj;
  }

  public final List<ConfigModule> parse() {
    List<ConfigModule> arrayList = new ArrayList<ConfigModule>();
    try {
      ApplicationInfo applicationInfo = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Intrinsics.checkExpressionValueIsNotNull(applicationInfo, "context.packageManager.g\u2026T_META_DATA\n            )");
      Bundle metaData = applicationInfo.metaData;
      // When the manifest declares no metadata, this bundle is null and an empty list is returned.
      if (metaData != null) {
        Set<String> keySet = metaData.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
          String next = iterator.next();
          // Only the value is matched: a key whose value is "ConfigModule" is taken as a class
          // name, so a manifest entry with that value and a key naming a missing class makes parse
          // throw.
          if (Intrinsics.areEqual(moduleValue, applicationInfo.metaData.get(next))) {
            Intrinsics.checkExpressionValueIsNotNull(next, "key");
            arrayList.add(parseModule(next));
          }
        }
      }
      return arrayList;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
    }
  }

  public final Context getContext() {
    return this.context;
  }

  public ManifestParser(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    this.moduleValue = "ConfigModule";
  }
}
