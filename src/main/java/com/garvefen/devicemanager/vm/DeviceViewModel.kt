/*
 * Holds device screen state and runs repository calls inside launch. Each outcome is posted to a
 * private MutableLiveData and exposed read-only through a LiveData getter. Serial checks emit
 * loading and then success, deletions emit a Boolean, and list loads emit the raw list or null.
 */
package com.garvefen.devicemanager.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.AutoDisposeViewModel
import com.garvefen.devicemanager.data.repository.DeviceNetRepository
import com.garvefen.devicemanager.data.request.DeleteDeviceRequest
import com.garvefen.devicemanager.data.request.DeviceSerialRequest
import com.garvefen.devicemanager.data.response.DeviceModel
import com.garvefen.devicemanager.data.response.DeviceSerialResponse
import com.jalmezo.base.data.response.Resource
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource

class DeviceViewModel(
    private val repository: DeviceNetRepository
) : AutoDisposeViewModel() {


    private val _deviceSerial = MutableLiveData<Resource<DeviceSerialResponse>>()
    private val _deviceList = MutableLiveData<List<DeviceModel>>()
    private val _deleteDevice = MutableLiveData<Boolean>()

    fun checkSerialNumber(request: DeviceSerialRequest) {
        launch {
            // Because postValue hands values to the main thread, a quick success can replace the
            // pending loading value, so observers may see only success.
            _deviceSerial.postValue(Resource.loading(null))
            repository.getSerialNumber(request).let {
                // On failure nothing further is posted, so observers are left holding the loading
                // state.
                if (it.isSuccess()) {
                    _deviceSerial.postValue(Resource.success(it.data))
                }
            }
        }
    }

    fun deleteDevice(id: Int) {
        launch {
            repository.deleteDevice(DeleteDeviceRequest(id))
                .run {
                    // A missing result counts as a failed deletion
                    _deleteDevice.postValue(this.data?.success ?: false)
                }
        }
    }

    // Loads the devices into [deviceList]
    fun requestDeviceList() {
        launch {
            repository.deviceList()
                .run {
                    // Posts null when the response has no data, and the list screen ignores null
                    // and keeps its rows.
                    _deviceList.postValue(this.data?.list)
                }
        }
    }

    val deleteDevice: LiveData<Boolean>
        get() = _deleteDevice

    val deviceList: LiveData<List<DeviceModel>>
        get() = _deviceList

    val deviceSerial: LiveData<Resource<DeviceSerialResponse>>
        get() = _deviceSerial

    override fun requestScope(): CompletableSource {

        // Binds AutoDispose subscriptions to this view model's own lifecycle rather than to a
        // screen's.
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

}
