/*
 * Serves as the base class for WelcomeActivity and wires Hilt injection into the activity
 * lifecycle. onCreate injects, at most once, before the superclass runs. The component manager is
 * created lazily on first need. View models get their default factory from Hilt's activity
 * factories.
 */
package com.garvefen.user.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WelcomeActivity extends AppCompatActivity implements GeneratedComponentManager {
    
    /**
     * Volatile, so the double-checked creation in componentManagerInternal publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    /**
     * The flag is set before injecting, so any later inject call, from onCreate or elsewhere, does
     * nothing.
     */
    private boolean injected = false;
    
    public Hilt_WelcomeActivity() {
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }
    
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    public final ActivityComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }
    
    public void inject() {
        if (!injected) {
            injected = true;
            ((WelcomeActivity_GeneratedInjector) generatedComponent()).injectWelcomeActivity(((WelcomeActivity) this));
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstance) {
        // Injection runs before super.onCreate, so injected fields are already set when superclass
        // or fragment-restore code might use them.
        inject();
        super.onCreate(savedInstance);
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
    
    public Hilt_WelcomeActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
