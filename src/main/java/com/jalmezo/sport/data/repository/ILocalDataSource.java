package com.jalmezo.sport.data.repository;

/**
 * 本地数据源申明
 */
public interface ILocalDataSource {
}
