/*
 * Holds a module's name and alias, with a growable list of its environments that starts out empty.
 */
package com.zenbetec.environmentswitcher.bean;

import java.util.ArrayList;

/**
 * A switchable module (one base URL setting) and its environments.
 */
public class ModuleBean {
    private final String name;
    private final String alias;
    private final ArrayList<EnvironmentBean> environments = new ArrayList<>();

    public ModuleBean(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the field itself, so callers fill or change the module's environments through this
     * list.
     */
    public ArrayList<EnvironmentBean> getEnvironments() {
        return environments;
    }
}
