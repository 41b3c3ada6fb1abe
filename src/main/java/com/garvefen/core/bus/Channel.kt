/*
 * Global tag-aware event bus. sendEvent wraps an event and its tag into EventBus on the shared
 * channel, and receiveEvent keeps only events of type T whose tag matches.
 */
package com.garvefen.core.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.launch

var _channel: BroadcastChannel<EventBus<Any?>> = BroadcastChannel(102400)

inline fun <reified T> LifecycleOwner.receiveEvent(
  vararg tags: String,
  lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
  noinline block: suspend CoroutineScope.(T) -> Unit
) {
  ChannelScope(this, lifeEvent).launch {
    val subscription = _channel.openSubscription()
    try {
      for (i in subscription) {
        val event = i.event
        // An empty tag list accepts events with any tag
        if (event is T && (tags.isEmpty() || i.tag in tags)) {
          block.invoke(this, event)
        }
      }
    } finally {
      // Releases the subscription when the loop ends or the coroutine is cancelled.
      subscription.cancel()
    }
  }
}

fun sendEvent(event: Any, tag: String? = null) = ChannelScope().launch {
  _channel.send(EventBus(event, tag))
}
