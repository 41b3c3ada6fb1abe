package com.garvefen.database.db.dao;

import com.garvefen.database.db.entity.MobiDeviceEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method is a suspending Kotlin function, so the returned Object is either the result or a
 * suspension marker. Call them only from a coroutine. Rows are addressed by a String key.
 */
public interface DeviceDao {

    Object loadAllDevicesJob(Continuation<? super List<? extends MobiDeviceEntity>> continuation);

    Object loadingDevice(String key, Continuation<? super MobiDeviceEntity> continuation);

    Object loadLastDeviceJob(Continuation<? super MobiDeviceEntity> continuation);

    Object insert(MobiDeviceEntity mobiDeviceEntity, Continuation<? super Unit> continuation);

    Object delete(MobiDeviceEntity mobiDeviceEntity, Continuation<? super Unit> continuation);

    Object update(MobiDeviceEntity mobiDeviceEntity, Continuation<? super Unit> continuation);

    Object deleteDevice(String key, Continuation<? super Unit> continuation);

    Object updateConnectStatus(String key, boolean isConnected, Continuation<? super Unit> continuation);

}
