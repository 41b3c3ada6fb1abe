/*
 * Provides a broadcast message bus for values of type E, with each subscription tied to an Android
 * lifecycle owner. send pushes a value into a shared buffered broadcast channel from a new
 * coroutine. Each receive call opens its own subscription and loops over it in a coroutine on the
 * given context, by default the main dispatcher. The subscription and its job are stored per
 * owner, and the bus registers itself as that owner's observer so ON_DESTROY cancels both. The
 * typed receive overloads pass on only values that are instances of the requested class.
 */
package com.garvefen.base.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

abstract class BaseBus<E : Any> : LifecycleObserver {
    //Channel stores item of type E
    private val channel: BroadcastChannel<E> = BroadcastChannel(Channel.BUFFERED)

    /**
     * Holds at most one subscription and job per owner; registering again for an owner replaces
     * its entry through put.
     */
    private val map = ConcurrentHashMap<LifecycleOwner, Pair<ReceiveChannel<E>, Job>>()

    fun receive(
        lifecycleOwner: LifecycleOwner,
        context: CoroutineContext = Dispatchers.Main,
        block: suspend CoroutineScope.(E) -> Unit
    ) {
        // 当前组件可以监听到页面的生命周期，当页面被销毁时，自动取消注册，避免内存泄漏
        lifecycleOwner.lifecycle.addObserver(this)

        // A fresh subscription gets only values sent after it opens, and every open subscription
        // gets each value.
        val receiveChannel = channel.openSubscription()

        put(lifecycleOwner, Pair(
                receiveChannel,
                // Launch a coroutine in job
                GlobalScope.launch(context) {
                    for (it in receiveChannel) block(it)
                }
        ))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun remove(lifecycleOwner: LifecycleOwner) {
        // Only the owner's latest entry is cancelled here; older entries end through the
        // completion handler that put attached to the newer job.
        map[lifecycleOwner]?.first?.cancel()
        map[lifecycleOwner]?.second?.cancel()
        map.remove(lifecycleOwner)
    }

    // An earlier entry for the same owner keeps running and is cancelled when the newer one ends.
    private fun put(lifecycleOwner: LifecycleOwner, entry: Pair<ReceiveChannel<E>, Job>) {
        // map.put returns the replaced pair, or null on an owner's first registration, in which
        // case nothing is chained.
        map.put(lifecycleOwner, entry)?.let { old ->
            entry.second.invokeOnCompletion {
                old.first.cancel()
                old.second.cancel()
            }
        }
    }

    // GlobalScope创建协程，完全独立，可以灵活控制生命周期
    fun send(e: E) = GlobalScope.launch { channel.send(e) }

    /**
     * 接收指定类型的消息
     * @param lifecycleOwner 组件
     * @param clazz Java的Class
     * @param context 从协程上下文中获取`Dispatchers.Main`
     * @param block 回调方法
     */
    fun <T> receive(
        lifecycleOwner: LifecycleOwner,
        clazz: Class<T>,
        context: CoroutineContext = Dispatchers.Main,
        block: suspend CoroutineScope.(T) -> Unit) {
        // 当前组件可以监听到页面的生命周期，当页面被销毁时，自动取消注册，避免内存泄漏
        lifecycleOwner.lifecycle.addObserver(this)

        // 开启一个接收者（订阅者）名 receiveChannel
        val receiveChannel = channel.openSubscription()
        put(lifecycleOwner, Pair(
                receiveChannel,
                // Launch a coroutine in job
                GlobalScope.launch(context) {
                    for (it in receiveChannel)
                        // 判断这个接收到消息是不是对应clazz类型的消息
                        if (clazz.isInstance(it))
                            // The isInstance check means only values of clazz reach this cast;
                            // other values are skipped without calling block.
                            block(it as T)
                }
        ))
    }

    inline fun <reified T : Any> receive(
        lifecycleOwner: LifecycleOwner,
        clazz: KClass<T>,
        context: CoroutineContext = Dispatchers.Main,
        noinline block: suspend CoroutineScope.(T) -> Unit) {
        // Delegates to the Class overload, so matching is done against clazz.java.
        receive(lifecycleOwner, clazz.java, context, block)
    }
}
