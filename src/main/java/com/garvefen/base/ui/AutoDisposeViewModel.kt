package com.garvefen.base.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * ViewModel whose Rx subscriptions (bound with AutoDispose to it) end when it is cleared.
 */
abstract class AutoDisposeViewModel : BaseViewModel(), LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {

    enum class ViewModelEvent { CREATED, CLEARED }

    /**
     * The load state of the page the view model fills (1: loaded), for its screen to observe.
     */
    val pageState = PageStateLiveData()

    class PageStateLiveData : MutableLiveData<Int>() {
        fun get(): Int = value ?: 0

        fun set(state: Int) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
        }
    }

    private val lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    override fun lifecycle(): Observable<ViewModelEvent> = lifecycleEvents.hide()

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> =
        CorrespondingEventsFunction { event ->
            when (event) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }

    override fun peekLifecycle(): ViewModelEvent? = lifecycleEvents.value

    override fun onCleared() {
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
    }
}
