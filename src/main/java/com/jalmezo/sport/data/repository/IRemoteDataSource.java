package com.jalmezo.sport.data.repository;

/**
 * 远程数据源申明
 */
public interface IRemoteDataSource {
}
