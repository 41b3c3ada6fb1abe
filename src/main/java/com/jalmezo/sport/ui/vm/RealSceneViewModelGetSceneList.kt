package com.jalmezo.sport.ui.vm

import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.RealSceneReq
import q0.y.b

suspend fun RealSceneViewModel.getSceneList() {
    val response=this.apiService.getRealSceneryList(RealSceneReq())
    // A null response posts nothing. Otherwise every result ends in either success or error.
    response?.let { result ->
        if (result.isSuccess()) {
            sceneListLiveData.postValue(Resource.success(result.data))
        } else {
            // b.C() supplies the application context
            sceneListLiveData.postValue(Resource.error(b.C().getString(R.string.no_internet_connection),null))
        }
    }
}
