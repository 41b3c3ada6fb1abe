/*
 * A base repository for data fetched only remotely. It holds a single non-null remote source,
 * fixed at construction and exposed through a final getter.
 */
package com.jalmezo.sport.data.repository;

import kotlin.jvm.internal.Intrinsics;

public class BaseRepositoryRemote<T extends IRemoteDataSource> implements IRepository {

    private final T remoteDataSource;

    public BaseRepositoryRemote(T remoteDataSource) {
        super();
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }

    public final T getRemoteDataSource() {
        return this.remoteDataSource;
    }

}
