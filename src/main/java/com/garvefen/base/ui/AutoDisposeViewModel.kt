/*
 * Gives view models an AutoDispose scope. A BehaviorSubject holds CREATED until onCleared emits
 * CLEARED, and every stream bound through this scope ends on that emission.
 */
package com.garvefen.base.ui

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

    private val lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    override fun lifecycle(): Observable<ViewModelEvent> = lifecycleEvents.hide()

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> =
        CorrespondingEventsFunction { event ->
            when (event) {
                // A stream bound while CREATED ends at CLEARED, and binding after the clear
                // throws.
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }

    /**
     * Returns the current event, which is never null because the subject starts with CREATED.
     */
    override fun peekLifecycle(): ViewModelEvent? = lifecycleEvents.value

    override fun onCleared() {
        // CLEARED is emitted before super.onCleared, so bound streams are disposed first.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
    }
}
