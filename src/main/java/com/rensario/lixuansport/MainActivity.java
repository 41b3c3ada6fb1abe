/*
 * Hosts an activity that, when created, takes the settings registry from the app component held in
 * a static field and binds a settings callback to a fixed channel, while keeping each new intent
 * as its current one.
 */
package com.rensario.lixuansport;

import checks.Preconditions;

import channel.SettingsLauncher;

import com.garvefen.base.ui.base.BaseActivity;

import engine.AppComponent;

import messaging.SettingsRegistry;

import callbacks.SettingsCallback;

import android.content.Intent;
import android.os.Bundle;

public final class MainActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Channel name under which the callback is registered in onCreate.
     */
    public final String settingsComponent = "com.rensario.lixuansport/system_settings";

    @Override
    public final void onNewIntent(Intent newIntent) {
        Preconditions.e(newIntent, "intent");
        super.onNewIntent(newIntent);
        // Replaces the stored intent so later getIntent calls see this newest intent rather than
        // the launching one.
        setIntent(newIntent);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        AppComponent appComponent = AppHolder.component;
        Preconditions.b(appComponent);
        SettingsRegistry settingsRegistry = appComponent.executor.registry;
        String channelName = this.settingsComponent;
        // Registers the handler for calls arriving on the settings channel
        new SettingsLauncher(settingsRegistry, channelName).o(new SettingsCallback(this));
    }
}
