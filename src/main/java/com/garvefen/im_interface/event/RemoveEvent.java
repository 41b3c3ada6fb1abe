/*
 * Empty final type that holds no state, so any two instances are interchangeable.
 */
package com.garvefen.im_interface.event;

public final class RemoveEvent {
}
