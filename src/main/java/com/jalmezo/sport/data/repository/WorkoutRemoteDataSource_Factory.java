/*
 * Builds WorkoutRemoteDataSource instances for dependency injection. create wraps a ServiceManager
 * provider. get pulls a manager from it and constructs a source, while newInstance builds one from
 * a given manager.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.sport.data.api.service.ServiceManager;

import javax.inject.Provider;

public final class WorkoutRemoteDataSource_Factory implements Provider<WorkoutRemoteDataSource> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public WorkoutRemoteDataSource_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    /**
     * Nothing is cached here; each call asks the provider again and returns a new source. A null
     * manager makes the source constructor throw.
     */
    @Override // javax.inject.Provider
    public WorkoutRemoteDataSource get() {
        return newInstance(this.serviceManagerProvider.get());
    }

    public static WorkoutRemoteDataSource_Factory create(Provider<ServiceManager> serviceManagerProvider) {
        return new WorkoutRemoteDataSource_Factory(serviceManagerProvider);
    }

    public static WorkoutRemoteDataSource newInstance(ServiceManager serviceManager) {
        return new WorkoutRemoteDataSource(serviceManager);
    }
}
