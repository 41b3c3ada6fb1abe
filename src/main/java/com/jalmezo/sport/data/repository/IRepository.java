package com.jalmezo.sport.data.repository;

/**
 * 仓库申明
 */
public interface IRepository {
}
