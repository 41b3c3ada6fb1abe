/*
 * Declares read-all, insert, delete and update operations over login info entities;
 * implementations supply the storage.
 */
package com.jalmezo.base.data.db.dao;

import com.jalmezo.base.data.db.entity.LoginInfoEntity;

import java.util.List;

public interface LoginDao {
    List<LoginInfoEntity> getAll();

    void insert(LoginInfoEntity loginInfoEntity);

    void delete(LoginInfoEntity loginInfoEntity);

    void update(LoginInfoEntity loginInfoEntity);
}
