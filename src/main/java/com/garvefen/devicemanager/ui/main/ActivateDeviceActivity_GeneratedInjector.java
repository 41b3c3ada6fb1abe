/*
 * Hook through which an injector supplies dependencies to an ActivateDeviceActivity.
 */
package com.garvefen.devicemanager.ui.main;

public interface ActivateDeviceActivity_GeneratedInjector {
  void injectActivateDeviceActivity(ActivateDeviceActivity activateDeviceActivity);
}
