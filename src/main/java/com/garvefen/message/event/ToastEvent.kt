/*
 * Carries toast text as an event that also reads as the CharSequence of its message.
 */
package com.garvefen.message.event

data class ToastEvent(val message: String) : CharSequence by message {
    override fun toString(): String = message
}
