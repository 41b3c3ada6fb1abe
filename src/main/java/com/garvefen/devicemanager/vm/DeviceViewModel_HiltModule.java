/*
 * Binding that exposes DeviceViewModel_AssistedFactory as a generic ViewModelAssistedFactory, so
 * Hilt's ViewModel factory can look it up.
 */
package com.garvefen.devicemanager.vm;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

public interface DeviceViewModel_HiltModule {
    ViewModelAssistedFactory<? extends ViewModel> bind(DeviceViewModel_AssistedFactory deviceViewModel_AssistedFactory);
}
