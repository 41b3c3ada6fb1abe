/*
 * Application entry point that hosts the module Application objects in AppInit.packageDatas and
 * forwards its own lifecycle calls to each of them. Before the base context is attached, it
 * rebuilds that context with the language and country saved through LocaleHelper. Each activity
 * created later is checked against the same saved locale. Startup finishes global setup, including
 * starting MainAppService, before running module onCreate calls, and onTerminate stops that
 * service. Modules get their base context through reflection on ContextWrapper's protected
 * attachBaseContext.
 */
package com.garvefen.mobifitnessglobal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;

import com.garvefen.image.ImageLoaderUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import app.build.BuildFlavor;
import app.settings.LocaleHelper;

import dagger.hilt.android.HiltAndroidApp;

import kotlin.jvm.internal.Intrinsics;

import modular.app.init.core.loader.data.AppInit;

/**
 * description ：多App入口
 */
@HiltAndroidApp
public final class App extends Hilt_App {

    /**
     * From API 26 a service started from the background may need startForegroundService, which
     * obliges MainAppService to call startForeground soon after; older releases use startService.
     * A repeat call reaches the already running service instead of creating a second instance.
     */
    private void initMainAppService() {
        // 启动或唤醒Service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.this.startForegroundService(new Intent(App.this, MainAppService.class));
        } else {
            App.this.startService(new Intent(App.this, MainAppService.class));
        }
    }

    private void initTimber() {
    }

    /**
     * Reapplies the saved locale to each new activity whose current locale differs from it.
     */
    private Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String msg = "onActivityCreated  aty=" + activity;
            String language = LocaleHelper.getLanguage(activity);
            String country = LocaleHelper.getCountry(activity);
            // Both saved parts must be non-empty; a saved language without a country leaves the
            // activity unchanged.
            boolean isEmpty1 = language == null || language.length() == 0;
            if (!isEmpty1) {
                boolean isEmpty2 = country == null || country.length() == 0;
                if (!isEmpty2) {
                    Context context = activity;
                    Locale locale = LocaleHelper.getLocale(context);
                    String language1 = locale.getLanguage();
                    String country1 = locale.getCountry();
                    String language2 = LocaleHelper.getLanguage(context);
                    String country2 = LocaleHelper.getCountry(context);
                    // 当前语言与已保存的设置不一致时重新应用
                    if ((!Intrinsics.areEqual(language1, language2) ? false : Intrinsics.areEqual(country1, country2))) {
                    } else {
                        // Example: current locale en_US with saved de and DE fails the equality
                        // test, so de_DE is applied.
                        LocaleHelper.applyLocale(activity, new Locale(language, country), false);
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    public void attachBaseContext(Context base) {
        Context context = base;
        if (Build.VERSION.SDK_INT >= 24) {
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                // Starts from LocaleHelper's locale and swaps in the saved language and country
                // only when both are non-empty and do not already match it.
                Locale locale = LocaleHelper.getLocale(context);
                String language1 = LocaleHelper.getLanguage(context);
                String country1 = LocaleHelper.getCountry(context);

                boolean isEmpty1 = language1 == null || language1.length() == 0;
                if (!isEmpty1) {
                    boolean isEmpty2 = country1 == null || country1.length() == 0;
                    if (!isEmpty2 && !LocaleHelper.matchesLocale(locale, language1, country1)) {
                        locale = new Locale(language1, country1);
                    }
                }
                // API 24 and above set both the single locale and the LocaleList, then wrap them
                // in a new context instead of changing the shared Resources.
                configuration.setLocale(locale);
                configuration.setLocales(new LocaleList(locale));
                context = context.createConfigurationContext(configuration);
        } else {
            Locale locale = LocaleHelper.getLocale(context);
            String language1 = LocaleHelper.getLanguage(context);
            String country1 = LocaleHelper.getCountry(context);

            boolean isEmpty1 = language1 == null || language1.length() == 0;
            if (!isEmpty1) {
                boolean isEmpty2 = country1 == null || country1.length() == 0;
                if (!isEmpty2 && !LocaleHelper.matchesLocale(locale, language1, country1)) {
                    locale = new Locale(language1, country1);
                }
            }

            // Below API 24 the existing Resources of base are updated in place instead of a new
            // context being wrapped.
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            Resources resources1 = context.getResources();

            //noinspection deprecation
            resources1.updateConfiguration(configuration, resources1.getDisplayMetrics());
        }
        // The superclass receives the locale-adjusted context, so the app's own resources resolve
        // in the chosen language.
        super.attachBaseContext(context);

        // Modules receive the original base. On API 24 and above it carries the unadjusted
        // configuration, while below 24 its Resources were already updated above.
        for (Application app : AppInit.packageDatas
        ) {
            try {
                //获取到基类的attachBaseContext()方法
                Method method = ContextWrapper.class.
                        getDeclaredMethod("attachBaseContext", Context.class);
                // The method is protected in ContextWrapper, hence getDeclaredMethod on that class
                // plus setAccessible before invoking it on a module.
                method.setAccessible(true);
                method.invoke(app, base);//把base传给所有子模块
            } catch (NoSuchMethodException e) {
                // Failures are only printed, so the loop goes on to the next module.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Modules are not registered with the framework, so they see configuration changes only
        // through this forwarding.
        for (Application app : AppInit.packageDatas) {
            //把configuration传给所有模块
            app.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        // Global setup runs first so module onCreate calls, made last, find the flavor, image
        // loader, started service and lifecycle callbacks already in place.
        super.onCreate();
        Log.e("123", "app create");
        BuildFlavor.flavor = "envFTMS";
        ImageLoaderUtils.init();
        initMainAppService();
        registerActivityLifecycleCallbacks(callbacks);
        //执行所有子模块的初始化方法
        for (Application app : AppInit.packageDatas) {
            app.onCreate();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (Application app : AppInit.packageDatas) {
            app.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The service is stopped before modules are told to terminate. The framework calls
        // onTerminate only in emulated processes, not on production devices.
        stopService(new Intent(App.this, MainAppService.class));
        for (Application app : AppInit.packageDatas) {
            app.onTerminate();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The level is passed unchanged so each module can decide how much to release.
        for (Application app : AppInit.packageDatas) {
            app.onTrimMemory(level);
        }
    }
}
