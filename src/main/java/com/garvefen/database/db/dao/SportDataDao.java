package com.garvefen.database.db.dao;

import com.garvefen.database.db.entity.SportDataEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * startTime is the key that every lookup, update and delete matches on. sportDataCount,
 * updateSportData and delete block the caller instead of suspending.
 */
public interface SportDataDao {
    Object loadAllSportData(Continuation<? super List<? extends SportDataEntity>> continuation);

    Object loadSportData(String startTime, Continuation<? super SportDataEntity> continuation);

    // 插入数据
    Object insert(SportDataEntity dc, Continuation<? super Unit> continuation);

    Object update(SportDataEntity sportDataEntity, Continuation<? super Unit> continuation);

    Object deleteSportData(String startTime, Continuation<? super Unit> continuation);

    long sportDataCount();

    void updateSportData(String startTime, String uploadData);

    void delete(SportDataEntity sportDataEntity);
}
