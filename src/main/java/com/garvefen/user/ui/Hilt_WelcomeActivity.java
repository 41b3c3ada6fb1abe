package com.garvefen.user.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import k.m.a.b.x.h;

import q0.b.a.f;

import t0.a.a.c.c.a;

import t0.a.b.b;

public abstract class Hilt_WelcomeActivity extends f implements b {
    
    private volatile a componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private boolean injected = false;
    
    public Hilt_WelcomeActivity() {
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }
    
    public a createComponentManager() {
        return new a(this);
    }
    
    /**
     * Volatile field plus re-check under the lock means only one component manager is made, even
     * when two threads race.
     */
    public final a componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    public b componentManager() {
        return componentManagerInternal();
    }
    
    public void inject() {
        // The flag keeps injection to one run, even if inject is called again after onCreate.
        if (!injected) {
            injected = true;
            ((WelcomeActivity_GeneratedInjector) generatedComponent()).injectWelcomeActivity(((WelcomeActivity) this));
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstance) {
        // Injection comes before super.onCreate so fields are set before anything that call
        // triggers can read them.
        inject();
        super.onCreate(savedInstance);
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return h.J0(this);
    }
    
    public Hilt_WelcomeActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
