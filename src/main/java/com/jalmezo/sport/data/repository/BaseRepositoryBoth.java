/*
 * A base repository holding one remote and one local data source, both required non-null at
 * construction and fixed after that. Subclasses reach them through the final getters, as
 * WorkoutRepository does for its workout-list calls.
 */
package com.jalmezo.sport.data.repository;

import kotlin.jvm.internal.Intrinsics;

public class BaseRepositoryBoth<T extends IRemoteDataSource, R extends ILocalDataSource>
        implements IRepository {

    private final T remoteDataSource;

    private final R localDataSource;

    /**
     * Both sources are checked before either is stored, and a null remote source is reported
     * before a null local one.
     */
    public BaseRepositoryBoth(T remoteDataSource, R localDataSource) {
        super();
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    public final T getRemoteDataSource() {
        return this.remoteDataSource;
    }

    public final R getLocalDataSource() {
        return this.localDataSource;
    }

}
