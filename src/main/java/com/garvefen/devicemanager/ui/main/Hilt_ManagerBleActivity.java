/*
 * Injects ManagerBleActivity through Hilt ahead of the superclass onCreate. The first inject call
 * casts the activity component to ManagerBleActivity_GeneratedInjector and hands it this instance
 * as a ManagerBleActivity; later calls do nothing. The component comes from a single
 * ActivityComponentManager created lazily on first access. ViewModels requested from the activity
 * default to Hilt's activity factory.
 */
package com.garvefen.devicemanager.ui.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.devicemanager.ui.base.BaseDeviceActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ManagerBleActivity extends BaseDeviceActivity implements GeneratedComponentManager<Object> {
    /**
     * Read outside the lock, hence volatile, so a published manager is seen fully constructed.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_ManagerBleActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory lets ViewModels obtained here receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ManagerBleActivity_GeneratedInjector) generatedComponent()).injectManagerBleActivity((ManagerBleActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection comes first so BaseDeviceActivity's onCreate can already use injected fields.
        inject();
        super.onCreate(bundle);
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner null check stops a second thread, waiting on the lock, from replacing
                // the first manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
