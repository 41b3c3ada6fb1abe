/*
 * Dependency-injection provider for DeviceNetRepository: get() pulls a DeviceNetService from the
 * wrapped provider and builds a new repository on each call.
 */
package com.garvefen.devicemanager.data.repository;

import com.garvefen.devicemanager.data.service.DeviceNetService;

import javax.inject.Provider;

public final class DeviceNetRepository_Factory implements Provider<DeviceNetRepository> {
  private final Provider<DeviceNetService> apiServiceProvider;

  public DeviceNetRepository_Factory(Provider<DeviceNetService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DeviceNetRepository_Factory create(
      Provider<DeviceNetService> apiServiceProvider) {
    return new DeviceNetRepository_Factory(apiServiceProvider);
  }

  /**
   * Static path for building the repository when the service is already at hand, so the provider
   * is skipped.
   */
  public static DeviceNetRepository newInstance(DeviceNetService apiService) {
    return new DeviceNetRepository(apiService);
  }

  @Override
  public DeviceNetRepository get() {
    return newInstance(apiServiceProvider.get());
  }
}
