/*
 * Builds WorkoutRepository instances for dependency injection from three providers: the
 * SportService, the remote source and the local source. create wraps the providers. get pulls one
 * value from each and constructs a repository, while newInstance builds one from given values.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.sport.data.api.service.SportService;

import javax.inject.Provider;

public final class WorkoutRepository_Factory implements Provider<WorkoutRepository> {
    private final Provider<SportService> apiServiceProvider;
    private final Provider<WorkoutRemoteDataSource> remoteDataSourceProvider;
    private final Provider<WorkoutLocalDataSource> localDataSourceProvider;

    public WorkoutRepository_Factory(Provider<SportService> apiServiceProvider, Provider<WorkoutRemoteDataSource> remoteDataSourceProvider, Provider<WorkoutLocalDataSource> localDataSourceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    /**
     * Nothing is cached here; each call pulls from all three providers in order (service, remote,
     * local) and returns a new repository. Any null then makes the repository constructor throw.
     */
    @Override // javax.inject.Provider
    public WorkoutRepository get() {
        return newInstance(this.apiServiceProvider.get(), this.remoteDataSourceProvider.get(), this.localDataSourceProvider.get());
    }

    public static WorkoutRepository_Factory create(Provider<SportService> apiServiceProvider, Provider<WorkoutRemoteDataSource> remoteDataSourceProvider, Provider<WorkoutLocalDataSource> localDataSourceProvider) {
        return new WorkoutRepository_Factory(apiServiceProvider, remoteDataSourceProvider, localDataSourceProvider);
    }

    /**
     * Lets code that already holds the three dependencies build a repository without providers.
     */
    public static WorkoutRepository newInstance(SportService apiService, WorkoutRemoteDataSource remoteDataSource, WorkoutLocalDataSource localDataSource) {
        return new WorkoutRepository(apiService, remoteDataSource, localDataSource);
    }
}
