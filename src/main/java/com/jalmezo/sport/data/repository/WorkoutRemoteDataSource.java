/*
 * Fetches the workout type list over the network, through the API service obtained from
 * ServiceManager. The manager must be non-null at construction.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.sport.data.api.request.TrainingTypeRequest;
import com.jalmezo.sport.data.api.response.WorkoutListResponse;
import com.jalmezo.sport.data.api.service.ServiceManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutRemoteDataSource implements IRemoteDataSource {
    private final ServiceManager serviceManager;

    public WorkoutRemoteDataSource(ServiceManager serviceManager) {
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");
        this.serviceManager = serviceManager;
    }

    public final Object fetchWorkoutList(Continuation<? super BaseResult<WorkoutListResponse>> continuation) {
        // The service is looked up from ServiceManager on every call rather than stored. The
        // request is built from the same fixed constructor arguments each time, so every fetch
        // sends an identical request.
        return this.serviceManager.getApiService().trainingTypeList(new TrainingTypeRequest(0, 0, 0, 7, null), continuation);
    }
}
