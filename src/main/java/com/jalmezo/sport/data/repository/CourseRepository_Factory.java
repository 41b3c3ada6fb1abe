/*
 * Builds CourseRepository instances for dependency injection. create wraps a CourseService
 * provider. get pulls a service from it and constructs a repository, while newInstance builds one
 * from a service directly.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.sport.data.api.service.CourseService;

import javax.inject.Provider;

public final class CourseRepository_Factory implements Provider<CourseRepository> {
    private final Provider<CourseService> apiServiceProvider;

    public CourseRepository_Factory(Provider<CourseService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Nothing is cached here: each call asks the provider for a service and returns a new
     * repository. A null service makes the repository constructor throw.
     */
    @Override // javax.inject.Provider
    public CourseRepository get() {
        return newInstance(this.apiServiceProvider.get());
    }

    public static CourseRepository_Factory create(Provider<CourseService> apiServiceProvider) {
        return new CourseRepository_Factory(apiServiceProvider);
    }

    public static CourseRepository newInstance(CourseService apiService) {
        return new CourseRepository(apiService);
    }
}
