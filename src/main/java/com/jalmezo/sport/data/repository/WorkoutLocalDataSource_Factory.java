/*
 * Builds WorkoutLocalDataSource instances for dependency injection. create wraps a SportDatabase
 * provider. get pulls the database from it and constructs a source, while newInstance builds one
 * from a given database.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.sport.db.SportDatabase;

import javax.inject.Provider;

public final class WorkoutLocalDataSource_Factory implements Provider<WorkoutLocalDataSource> {
    private final Provider<SportDatabase> dbProvider;

    public WorkoutLocalDataSource_Factory(Provider<SportDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    /**
     * Nothing is cached here; each call asks the provider for the database and returns a new
     * source.
     */
    @Override // javax.inject.Provider
    public WorkoutLocalDataSource get() {
        return newInstance(this.dbProvider.get());
    }

    public static WorkoutLocalDataSource_Factory create(Provider<SportDatabase> dbProvider) {
        return new WorkoutLocalDataSource_Factory(dbProvider);
    }

    public static WorkoutLocalDataSource newInstance(SportDatabase db) {
        return new WorkoutLocalDataSource(db);
    }
}
