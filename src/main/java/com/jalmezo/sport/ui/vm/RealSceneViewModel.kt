/*
 * Holds the scene list as a Resource for observers. getSceneList fills it through the SportService
 * passed to the constructor.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.MutableLiveData
import com.garvefen.base.ui.BaseViewModel
import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.data.api.response.RealSceneRes
import com.jalmezo.sport.data.api.service.SportService

class RealSceneViewModel(val apiService: SportService) : BaseViewModel() {
    val sceneListLiveData = MutableLiveData<Resource<RealSceneRes>>()

}
