/*
 * Keeps track of which environment entry is in use for each of three API modules. Each module owns
 * an online entry, which is its default, and a test entry, and the static block registers both in
 * that module's list. Calling a get...Bean method with true loads the choice lazily from a private
 * SharedPreferences file into a static cache field. The set methods write the choice back to that
 * file, update the cache and notify registered listeners. The plain get methods return only the
 * URL of the chosen entry.
 */
package com.zenbetec.environmentswitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenbetec.environmentswitcher.bean.EnvironmentBean;
import com.zenbetec.environmentswitcher.bean.ModuleBean;
import com.zenbetec.environmentswitcher.listener.OnEnvironmentChangeListener;

import java.util.ArrayList;

public final class EnvironmentSwitcher {

    /**
     * Duplicates are kept, so a listener added twice is called twice per change. A null entry is
     * stored but skipped by the instanceof check when notifying.
     */
    public static void addOnEnvironmentChangeListener(OnEnvironmentChangeListener listener) {
        ON_ENVIRONMENT_CHANGE_LISTENERS.add(listener);
    }


    /**
     * Returns only the URL of the chosen bean. With false this is the default online entry's URL,
     * and the context is never touched.
     */
    public static final String getKoreNetConfigEnvironment(Context context, boolean returnCurrentEnvironment) {
        return getKoreNetConfigEnvironmentBean(context, returnCurrentEnvironment).getUrl();
    }

    public static final EnvironmentBean getKoreNetConfigEnvironmentBean(Context context, boolean returnCurrentEnvironment) {
        // With false the default is returned at once, without consulting the cache or preferences,
        // so the context is not used at all on this path.
        if (!returnCurrentEnvironment) {
            return DEFAULT_KORENETCONFIG_ENVIRONMENT;
        } else {
            // Preferences are read only while the cache is empty. After the first load, or after
            // any set call, reads come from the static field and never see later outside edits to
            // the file.
            if (sCurrentKoreNetConfigEnvironment == null) {
                // The file name is the package name plus a fixed suffix, e.g.
                // com.example.app.environmentswitcher. All three modules share this one file and
                // are kept apart only by key prefix.
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);

                String defaultUrl = DEFAULT_KORENETCONFIG_ENVIRONMENT.getUrl();
                String defaultName = DEFAULT_KORENETCONFIG_ENVIRONMENT.getName();
                String defaultAlias = DEFAULT_KORENETCONFIG_ENVIRONMENT.getAlias();

                // Missing keys fall back to the default entry's own fields, so on a fresh install
                // the loop below matches the default entry.
                String url = sharedPreferences.getString("korenetconfigEnvironmentUrl", defaultUrl);
                String name = sharedPreferences.getString("korenetconfigEnvironmentName", defaultName);
                String alias = sharedPreferences.getString("korenetconfigEnvironmentAlias", defaultAlias);

                for (EnvironmentBean bean : MODULE_KORENETCONFIG.getEnvironments()) {
                    // All three stored fields must match one registered entry, and
                    // TextUtils.equals counts two nulls as equal. A stored triple whose entry is
                    // no longer registered matches nothing.
                    if (TextUtils.equals(bean.getUrl(), url) &&
                            TextUtils.equals(bean.getName(), name) &&
                            TextUtils.equals(bean.getAlias(), alias)) {
                        sCurrentKoreNetConfigEnvironment = bean;
                        break;
                    }
                }

                // When nothing matched, the cache is still null here, so the default is used and
                // cached. The stale stored values stay in the file until the next set call.
                if (sCurrentKoreNetConfigEnvironment == null) {
                    sCurrentKoreNetConfigEnvironment = DEFAULT_KORENETCONFIG_ENVIRONMENT;
                }
            }

            return sCurrentKoreNetConfigEnvironment;
        }
    }

    /**
     * Returns the live static list, filled by the static block in NetConfig, KoreNetConfig,
     * powerNetConfig order. Any change a caller makes to it is seen by every other caller.
     */
    public static ArrayList getModuleList() {
        return MODULE_LIST;
    }

    public static final String getNetConfigEnvironment(Context context, boolean returnCurrentEnvironment) {
        return getNetConfigEnvironmentBean(context, returnCurrentEnvironment).getUrl();
    }

    /**
     * Uses the same lazy load as the Kore variant, but with the netconfig key prefix and the
     * entries of MODULE_NETCONFIG.
     */
    public static final EnvironmentBean getNetConfigEnvironmentBean(Context context, boolean returnCurrentEnvironment) {
        if (!returnCurrentEnvironment) {
            return DEFAULT_NETCONFIG_ENVIRONMENT;
        } else {
            if (sCurrentNetConfigEnvironment == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);

                String defaultUrl = DEFAULT_NETCONFIG_ENVIRONMENT.getUrl();
                String defaultName = DEFAULT_NETCONFIG_ENVIRONMENT.getName();
                String defaultAlias = DEFAULT_NETCONFIG_ENVIRONMENT.getAlias();

                String url = sharedPreferences.getString("netconfigEnvironmentUrl", defaultUrl);
                String name = sharedPreferences.getString("netconfigEnvironmentName", defaultName);
                String alias = sharedPreferences.getString("netconfigEnvironmentAlias", defaultAlias);

                for (EnvironmentBean bean : MODULE_NETCONFIG.getEnvironments()) {
                    if (TextUtils.equals(bean.getUrl(), url) &&
                            TextUtils.equals(bean.getName(), name) &&
                            TextUtils.equals(bean.getAlias(), alias)) {
                        sCurrentNetConfigEnvironment = bean;
                        break;
                    }
                }

                if (sCurrentNetConfigEnvironment == null) {
                    sCurrentNetConfigEnvironment = DEFAULT_NETCONFIG_ENVIRONMENT;
                }
            }

            return sCurrentNetConfigEnvironment;
        }
    }

    public static final String getpowerNetConfigEnvironment(Context context, boolean returnCurrentEnvironment) {
        return getpowerNetConfigEnvironmentBean(context, returnCurrentEnvironment).getUrl();
    }

    /**
     * Uses the same lazy load as the Kore variant, but with the powernetconfig key prefix and the
     * entries of MODULE_POWERNETCONFIG.
     */
    public static final EnvironmentBean getpowerNetConfigEnvironmentBean(Context context, boolean returnCurrentEnvironment) {
        if (!returnCurrentEnvironment) {
            return DEFAULT_POWERNETCONFIG_ENVIRONMENT;
        } else {
            if (sCurrentpowerNetConfigEnvironment == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);

                String defaultUrl = DEFAULT_POWERNETCONFIG_ENVIRONMENT.getUrl();
                String defaultName = DEFAULT_POWERNETCONFIG_ENVIRONMENT.getName();
                String defaultAlias = DEFAULT_POWERNETCONFIG_ENVIRONMENT.getAlias();

                String url = sharedPreferences.getString("powernetconfigEnvironmentUrl", defaultUrl);
                String name = sharedPreferences.getString("powernetconfigEnvironmentName", defaultName);
                String alias = sharedPreferences.getString("powernetconfigEnvironmentAlias", defaultAlias);

                for (EnvironmentBean bean : MODULE_POWERNETCONFIG.getEnvironments()) {
                    if (TextUtils.equals(bean.getUrl(), url) &&
                            TextUtils.equals(bean.getName(), name) &&
                            TextUtils.equals(bean.getAlias(), alias)) {
                        sCurrentpowerNetConfigEnvironment = bean;
                        break;
                    }
                }

                if (sCurrentpowerNetConfigEnvironment == null) {
                    sCurrentpowerNetConfigEnvironment = DEFAULT_POWERNETCONFIG_ENVIRONMENT;
                }
            }

            return sCurrentpowerNetConfigEnvironment;
        }
    }

    /**
     * Calls each listener in the order it was added, on the calling thread. If a listener adds or
     * removes listeners inside its callback, the list changes mid-iteration, and the ArrayList
     * iterator then throws ConcurrentModificationException.
     */
    private static void onEnvironmentChange(ModuleBean bean, EnvironmentBean lastEnvironment, EnvironmentBean currentEnvironment) {
        for (Object obj : ON_ENVIRONMENT_CHANGE_LISTENERS) {
            if (obj instanceof OnEnvironmentChangeListener) {
                ((OnEnvironmentChangeListener) obj).onEnvironmentChanged(bean, lastEnvironment, currentEnvironment);
            }
        }
    }

    public static void removeAllOnEnvironmentChangeListener() {
        ON_ENVIRONMENT_CHANGE_LISTENERS.clear();
    }

    public static void removeOnEnvironmentChangeListener(OnEnvironmentChangeListener listener) {
        // Removes only the first occurrence, so a listener that was added twice needs two calls to
        // remove.
        ON_ENVIRONMENT_CHANGE_LISTENERS.remove(listener);
    }

    /**
     * The bean is stored whether or not it belongs to this module, and a null bean throws when its
     * URL is read. apply() updates the in-memory preferences at once and writes to disk in the
     * background, so a following getter call already sees the new values.
     */
    public static final void setKoreNetConfigEnvironment(Context context, EnvironmentBean netEnvironmentBean) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("korenetconfigEnvironmentUrl", netEnvironmentBean.getUrl())
                .putString("korenetconfigEnvironmentName", netEnvironmentBean.getName())
                .putString("korenetconfigEnvironmentAlias", netEnvironmentBean.getAlias())
                .apply();

        // Listeners are told only when the new bean differs from the cached one according to
        // EnvironmentBean.equals. In that case lastEnvironment is null if no getter with true or
        // earlier set call had filled the cache.
        if (!netEnvironmentBean.equals(sCurrentKoreNetConfigEnvironment)) {
            EnvironmentBean lastEnvironment = sCurrentKoreNetConfigEnvironment;
            sCurrentKoreNetConfigEnvironment = netEnvironmentBean;
            // The cache is updated before notifying, so a listener that calls the getter inside
            // its callback gets the new entry.
            onEnvironmentChange(MODULE_KORENETCONFIG, lastEnvironment, sCurrentKoreNetConfigEnvironment);
        }
    }

    /**
     * Works like setKoreNetConfigEnvironment, but under the netconfig keys and MODULE_NETCONFIG.
     */
    public static final void setNetConfigEnvironment(Context context, EnvironmentBean netEnvironmentBean) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("netconfigEnvironmentUrl", netEnvironmentBean.getUrl())
                .putString("netconfigEnvironmentName", netEnvironmentBean.getName())
                .putString("netconfigEnvironmentAlias", netEnvironmentBean.getAlias())
                .apply();

        if (!netEnvironmentBean.equals(sCurrentNetConfigEnvironment)) {
            EnvironmentBean lastEnvironment = sCurrentNetConfigEnvironment;
            sCurrentNetConfigEnvironment = netEnvironmentBean;
            onEnvironmentChange(MODULE_NETCONFIG, lastEnvironment, sCurrentNetConfigEnvironment);
        }
    }

    /**
     * Works like setKoreNetConfigEnvironment, but under the powernetconfig keys and
     * MODULE_POWERNETCONFIG.
     */
    public static final void setpowerNetConfigEnvironment(Context context, EnvironmentBean netEnvironmentBean) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("powernetconfigEnvironmentUrl", netEnvironmentBean.getUrl())
                .putString("powernetconfigEnvironmentName", netEnvironmentBean.getName())
                .putString("powernetconfigEnvironmentAlias", netEnvironmentBean.getAlias())
                .apply();

        if (!netEnvironmentBean.equals(sCurrentpowerNetConfigEnvironment)) {
            EnvironmentBean lastEnvironment = sCurrentpowerNetConfigEnvironment;
            sCurrentpowerNetConfigEnvironment = netEnvironmentBean;
            onEnvironmentChange(MODULE_POWERNETCONFIG, lastEnvironment, sCurrentpowerNetConfigEnvironment);
        }
    }

    /**
     * A raw list, so any object can sit in it, but only OnEnvironmentChangeListener instances are
     * called back.
     */
    private static final ArrayList ON_ENVIRONMENT_CHANGE_LISTENERS = new ArrayList();
    private static final ArrayList MODULE_LIST = new ArrayList();
    /**
     * Per-module cache, null until the first getter call with true or the first set call for that
     * module.
     */
    private static EnvironmentBean sCurrentNetConfigEnvironment;
    private static EnvironmentBean sCurrentKoreNetConfigEnvironment;
    private static EnvironmentBean sCurrentpowerNetConfigEnvironment;

    public static final ModuleBean MODULE_NETCONFIG = new ModuleBean("NetConfig", "接口");

    public static final EnvironmentBean NETCONFIG_ONLINE_ENVIRONMENT = new EnvironmentBean("online",
            "https://na-api.alpha.example/",
            "正式", MODULE_NETCONFIG);
    public static final EnvironmentBean NETCONFIG_TEST_ENVIRONMENT = new EnvironmentBean("test", "", "测试", MODULE_NETCONFIG);
    /**
     * The default is the very same object as the online entry, so that entry is both what false
     * returns and the fallback for unmatched stored values.
     */
    private static final EnvironmentBean DEFAULT_NETCONFIG_ENVIRONMENT = NETCONFIG_ONLINE_ENVIRONMENT;

    public static final ModuleBean MODULE_KORENETCONFIG = new ModuleBean("KoreNetConfig", "kore接口");

    public static final EnvironmentBean KORENETCONFIG_KOREONLINE_ENVIRONMENT = new EnvironmentBean("koreOnline",
            "https://kr-api.alpha.example/",
            "韩国正式", MODULE_KORENETCONFIG);
    public static final EnvironmentBean KORENETCONFIG_KORETEST_ENVIRONMENT = new EnvironmentBean("koreTest", "", "韩国测试", MODULE_KORENETCONFIG);
    private static final EnvironmentBean DEFAULT_KORENETCONFIG_ENVIRONMENT = KORENETCONFIG_KOREONLINE_ENVIRONMENT;

    public static final ModuleBean MODULE_POWERNETCONFIG = new ModuleBean("powerNetConfig", "power接口");

    public static final EnvironmentBean POWERNETCONFIG_POWERONLINE_ENVIRONMENT = new EnvironmentBean("powerOnline",
            "http://api.beta.example/",
            "示例正式", MODULE_POWERNETCONFIG);
    public static final EnvironmentBean POWERNETCONFIG_POWERTEST_ENVIRONMENT = new EnvironmentBean("powerTest", "", "示例测试", MODULE_POWERNETCONFIG);
    private static final EnvironmentBean DEFAULT_POWERNETCONFIG_ENVIRONMENT = POWERNETCONFIG_POWERONLINE_ENVIRONMENT;

    static {
        // Runs after every static field above has been set, because static initializers run in
        // text order. Each module gets its default first, so index 0 of its environment list is
        // always the default.
        MODULE_LIST.add(MODULE_NETCONFIG);
        MODULE_NETCONFIG.getEnvironments().add(DEFAULT_NETCONFIG_ENVIRONMENT);
        MODULE_NETCONFIG.getEnvironments().add(NETCONFIG_TEST_ENVIRONMENT);

        MODULE_LIST.add(MODULE_KORENETCONFIG);
        MODULE_KORENETCONFIG.getEnvironments().add(DEFAULT_KORENETCONFIG_ENVIRONMENT);
        MODULE_KORENETCONFIG.getEnvironments().add(KORENETCONFIG_KORETEST_ENVIRONMENT);

        MODULE_LIST.add(MODULE_POWERNETCONFIG);
        MODULE_POWERNETCONFIG.getEnvironments().add(DEFAULT_POWERNETCONFIG_ENVIRONMENT);
        MODULE_POWERNETCONFIG.getEnvironments().add(POWERNETCONFIG_POWERTEST_ENVIRONMENT);
    }
}
