package com.garvefen.base.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Event bus: each posted event reaches the subscribers of its type.
 */
object RxBus {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}
