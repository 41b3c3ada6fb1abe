/*
 * Hilt_MyFitnessDeviceActivity casts its activity component to this to inject
 * MyFitnessDeviceActivity.
 */
package com.garvefen.devicemanager.ui.main.fitnessDevice;

public interface MyFitnessDeviceActivity_GeneratedInjector {
    void injectMyFitnessDeviceActivity(MyFitnessDeviceActivity myFitnessDeviceActivity);
}
