/*
 * Builds PlanRepository instances for dependency injection. create wraps a PlanService provider.
 * get pulls a service from it and constructs a repository, while newInstance builds one from a
 * given service.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.sport.data.api.service.PlanService;

import javax.inject.Provider;

public final class PlanRepository_Factory implements Provider<PlanRepository> {
    private final Provider<PlanService> apiServiceProvider;

    public PlanRepository_Factory(Provider<PlanService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Nothing is cached here; each call asks the provider again and returns a new PlanRepository.
     */
    @Override // javax.inject.Provider
    public PlanRepository get() {
        return newInstance(this.apiServiceProvider.get());
    }

    public static PlanRepository_Factory create(Provider<PlanService> apiServiceProvider) {
        return new PlanRepository_Factory(apiServiceProvider);
    }

    public static PlanRepository newInstance(PlanService apiService) {
        return new PlanRepository(apiService);
    }
}
