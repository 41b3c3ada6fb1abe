/*
 * Builds DeviceViewModel instances for Hilt's ViewModel factory, taking a DeviceNetRepository from
 * the provider on each create call.
 */
package com.garvefen.devicemanager.vm;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garvefen.devicemanager.data.repository.DeviceNetRepository;

import javax.inject.Provider;

public final class DeviceViewModel_AssistedFactory implements ViewModelAssistedFactory<DeviceViewModel> {
    private final Provider<DeviceNetRepository> repository;

    public DeviceViewModel_AssistedFactory(Provider<DeviceNetRepository> repository) {
        this.repository = repository;
    }

    @Override
    public DeviceViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is not passed on; DeviceViewModel receives only the repository.
        return new DeviceViewModel(this.repository.get());
    }
}
