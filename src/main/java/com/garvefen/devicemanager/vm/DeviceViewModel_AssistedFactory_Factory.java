/*
 * Dagger provider for DeviceViewModel_AssistedFactory. Each get builds a new factory that holds
 * the same repository provider, so the repository is still resolved per ViewModel, not when the
 * factory is made.
 */
package com.garvefen.devicemanager.vm;

import com.garvefen.devicemanager.data.repository.DeviceNetRepository;

import javax.inject.Provider;

public final class DeviceViewModel_AssistedFactory_Factory implements Provider<DeviceViewModel_AssistedFactory> {
    private final Provider<DeviceNetRepository> repositoryProvider;

    public DeviceViewModel_AssistedFactory_Factory(Provider<DeviceNetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static entry that Dagger component code calls to construct this provider.
     */
    public static DeviceViewModel_AssistedFactory_Factory create(Provider<DeviceNetRepository> repositoryProvider) {
        return new DeviceViewModel_AssistedFactory_Factory(repositoryProvider);
    }

    /**
     * Builds the factory directly when a repository provider is already at hand.
     */
    public static DeviceViewModel_AssistedFactory newInstance(Provider<DeviceNetRepository> repository) {
        return new DeviceViewModel_AssistedFactory(repository);
    }

    @Override
    public DeviceViewModel_AssistedFactory get() {
        return newInstance(this.repositoryProvider);
    }
}
