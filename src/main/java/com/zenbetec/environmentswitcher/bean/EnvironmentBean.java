/*
 * Holds one environment's name, URL and alias, with the module that owns it. equals and hashCode
 * look only at the three strings. Two environments with equal values therefore count as equal even
 * when they belong to different modules.
 */
package com.zenbetec.environmentswitcher.bean;

import android.text.TextUtils;

/**
 * One environment of a module: its name, URL and alias.
 */
public class EnvironmentBean {
    private final String name;
    private final String url;
    private final String alias;
    private final ModuleBean module;

    public EnvironmentBean(String name, String url, String alias, ModuleBean module) {
        this.name = name;
        this.url = url;
        this.alias = alias;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAlias() {
        return alias;
    }

    public ModuleBean getModule() {
        return module;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof, so it returns false.
        if (!(o instanceof EnvironmentBean)) return false;
        EnvironmentBean other = (EnvironmentBean) o;
        // TextUtils.equals counts two nulls as equal.
        return TextUtils.equals(name, other.name) && TextUtils.equals(url, other.url)
                && TextUtils.equals(alias, other.alias);
    }

    @Override
    public int hashCode() {
        // Values that are equal give the same joined string, so equal beans hash alike. A null
        // part joins as the text "null".
        return (name + url + alias).hashCode();
    }
}
