/*
 * A base repository for data kept only locally. It holds a single non-null local source, fixed at
 * construction and exposed through a final getter.
 */
package com.jalmezo.sport.data.repository;

import kotlin.jvm.internal.Intrinsics;

public class BaseRepositoryLocal<T extends ILocalDataSource> implements IRepository {

    private final T localDataSource;

    public BaseRepositoryLocal(T localDataSource) {
        super();
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }

    public final T getLocalDataSource() {
        return this.localDataSource;
    }

}
