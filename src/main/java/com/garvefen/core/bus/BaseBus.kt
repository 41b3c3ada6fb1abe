/*
 * Fans events of type E out to receivers through one broadcast channel. send enqueues each event
 * from a new coroutine. Each receive call opens its own subscription in a scope built from the
 * lifecycle owner. The typed overloads funnel into the Class version, which passes on only
 * instances of that class.
 */
package com.garvefen.core.bus

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

abstract class BaseBus<E : Any>() {

    /**
     * Each subscription sees only the events sent after it opened.
     */
    private val channel = BroadcastChannel<E>(102400)

    fun receive(
        lifecycleOwner: LifecycleOwner,
        block: suspend CoroutineScope.(E) -> Unit
    ) {
        ChannelScope(lifecycleOwner).launch {
            channel.openSubscription().consumeEach { post ->
                block.invoke(this, post)
            }
        }
    }

    fun send(e: E) = ChannelScope().launch {
        channel.send(e)
    }

    /**
     * Only the events of type T.
     */
    @JvmName("receiveOfType")
    inline fun <reified T : Any> receive(
        lifecycleOwner: LifecycleOwner,
        noinline block: suspend CoroutineScope.(T) -> Unit
    ) = receive(lifecycleOwner, T::class.java, block)

    fun <T : Any> receive(
        lifecycleOwner: LifecycleOwner,
        clazz: KClass<T>,
        block: suspend CoroutineScope.(T) -> Unit
    ) = receive(lifecycleOwner, clazz.java, block)

    fun <T : Any> receive(
        lifecycleOwner: LifecycleOwner,
        clazz: Class<T>,
        block: suspend CoroutineScope.(T) -> Unit
    ) {
        ChannelScope(lifecycleOwner).launch {
            channel.openSubscription().consumeEach { post ->
                if (clazz.isInstance(post)) {
                    @Suppress("UNCHECKED_CAST")
                    val t = post as T
                    block.invoke(this, t)
                }
            }
        }
    }
}
