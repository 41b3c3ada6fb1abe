/*
 * An empty marker type with no fields; only its type carries meaning.
 */
package com.jalmezo.sport.data.event;

public final class RealCompleteEvent {
}
