/*
 * Loads sport statistics and pages of sport records from SportDataRepository inside launch blocks.
 * Each result is exposed as LiveData wrapping a Resource, which is posted as loading and then as
 * success or error. The record-list call also updates isLoadMore, which callers can read before
 * they ask for the next page. Subscriptions are tied to this view model's lifecycle through
 * AutoDispose.
 */
package com.garvefen.result.sportdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.AutoDisposeViewModel
import com.garvefen.result.data.request.SportRecordListRequest
import com.garvefen.result.data.request.SportRecordRequest
import com.garvefen.result.data.response.SportRecordListResponse
import com.garvefen.result.data.response.SportRecordResponse
import com.garvefen.result.repository.SportDataRepository
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.ext.prefs
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource

class SportDataViewModel(
    private val sportDataRepository: SportDataRepository
) : AutoDisposeViewModel() {

    /**
     * Starts true and changes only after a successful list response, so a failed request leaves
     * the previous value in place.
     */
    var isLoadMore:Boolean = true

    /**
     * Each private mutable holder backs a read-only LiveData, so only this class posts values.
     */
    private val _sportListData = MutableLiveData<Resource<SportRecordResponse>>()
    val sportListData: LiveData<Resource<SportRecordResponse>>
        get() = _sportListData

    private val _recordListData = MutableLiveData<Resource<List<SportRecordListResponse>>>()
    val recordListData: LiveData<Resource<List<SportRecordListResponse>>>
        get() = _recordListData

    fun getSportRecord() {
        launch {
            // Loading is posted first, then success or error.
            _sportListData.postValue(Resource.loading(null))
            // The request uses the device type that prefs holds when this runs.
            sportDataRepository.getSportRecord(SportRecordRequest(prefs.getDeviceType())).apply {
                if (isSuccess) {
                    _sportListData.postValue(Resource.success(data))
                } else {
                    // A failure posts an empty message and null data.
                    _sportListData.postValue(Resource.error("", null))
                }
            }
        }
    }

    fun getSportRecordList(request: SportRecordListRequest) {
        launch {
            _recordListData.postValue(Resource.loading(null))
            sportDataRepository.getSportRecordList(request).apply {
                if (isSuccess) {
                    _recordListData.postValue(Resource.success(data!!.list))
                    // On page 1 the flag is cleared only when the list is empty; otherwise it
                    // keeps its earlier value. On later pages it stays true only when exactly 20
                    // records arrive, so page 3 with 20 items keeps paging and page 3 with 7 items
                    // stops.
                    if (request.page == 1) {
                        if (data!!.list.isEmpty()) {
                            isLoadMore = false
                        }
                    } else {
                        isLoadMore = data!!.list.size == 20
                    }
                } else {
                    _recordListData.postValue(Resource.error("", null))
                }
            }
        }
    }

    /**
     * Resolves the AutoDispose scope from this view model's own lifecycle, so streams bound to it
     * end with that lifecycle.
     */
    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }
}
