/*
 * Hilt_ManagerBleActivity casts its activity component to this to inject ManagerBleActivity.
 */
package com.garvefen.devicemanager.ui.main;

public interface ManagerBleActivity_GeneratedInjector {
    void injectManagerBleActivity(ManagerBleActivity managerBleActivity);
}
