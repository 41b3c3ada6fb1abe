/*
 * Requests the scene list with a default RealSceneReq. It posts success with the data, or, for any
 * unsuccessful result, an error carrying the localized no-internet message. No loading state is
 * posted.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.RealSceneReq
import com.blankj.utilcode.util.Utils

suspend fun RealSceneViewModel.getSceneList() {
    val response=this.apiService.getRealSceneryList(RealSceneReq())
    // A null response posts nothing, so observers keep the previous value.
    response?.let { result ->
        if (result.isSuccess()) {
            sceneListLiveData.postValue(Resource.success(result.data))
        } else {
            // Utils.getApp() supplies the application context
            sceneListLiveData.postValue(Resource.error(Utils.getApp().getString(R.string.no_internet_connection),null))
        }
    }
}
