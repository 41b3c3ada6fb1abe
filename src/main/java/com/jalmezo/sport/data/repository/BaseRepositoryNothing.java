package com.jalmezo.sport.data.repository;

/**
 * 该Repository意味不需要远程数据，也不用存储任何信息在本地。
 */
public class BaseRepositoryNothing implements IRepository {
}
