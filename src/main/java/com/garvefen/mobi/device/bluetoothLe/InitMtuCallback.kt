/*
 * Turns the FastBle MTU callbacks into Boolean values on an RxJava emitter, so a subscriber learns
 * the outcome as a stream item.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.exception.BleException

import io.reactivex.ObservableEmitter

// Emits whether setting the MTU succeeded.
internal class InitMtuCallback(
	private val emitter: ObservableEmitter<Boolean>,
) : BleMtuChangedCallback() {

	override fun onMtuChanged(mtu: Int) {
		emitter.onNext(true)
	}

	/**
	 * The exception is dropped: failure reaches subscribers only as false, never as onError.
	 */
	override fun onSetMTUFailure(exception: BleException?) {
		emitter.onNext(false)
	}
}
