/*
 * Event that carries toast text and can be used directly as a CharSequence by delegating to
 * message.
 */
package com.garvefen.im.event

data class ToastEvent(val message: String) : CharSequence by message {
    override fun toString(): String = message
}
