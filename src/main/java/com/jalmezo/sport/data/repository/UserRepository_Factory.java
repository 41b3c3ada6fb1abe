/*
 * Builds UserRepository instances for dependency injection. create wraps a UserService provider.
 * get pulls a service from it and constructs a repository, while newInstance builds one from a
 * given service.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.sport.data.api.service.UserService;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider<UserRepository> {
    private final Provider<UserService> userServiceProvider;

    public UserRepository_Factory(Provider<UserService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    /**
     * Nothing is cached here; each call asks the provider again and returns a new UserRepository.
     */
    @Override // javax.inject.Provider
    public UserRepository get() {
        return newInstance(this.userServiceProvider.get());
    }

    public static UserRepository_Factory create(Provider<UserService> userServiceProvider) {
        return new UserRepository_Factory(userServiceProvider);
    }

    public static UserRepository newInstance(UserService userService) {
        return new UserRepository(userService);
    }
}
