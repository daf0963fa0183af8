// Stand-in for the drake Channel library, which no registry here serves: the app's in-process
// event bus, with only the members this app calls.
package com.drake.channel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ChannelEvent<T>(val event: T, val tag: String)

/** Every event sent; receivers that are not listening miss it. */
val eventFlow = MutableSharedFlow<ChannelEvent<Any>>(extraBufferCapacity = 64)

fun sendEvent(event: Any, tag: String = "") {
    eventFlow.tryEmit(ChannelEvent(event, tag))
}

/** The events sent from now on, for one receiver, until this scope ends. */
fun CoroutineScope.openEventChannel(): ReceiveChannel<ChannelEvent<Any>> =
    produce(capacity = Channel.UNLIMITED) { eventFlow.collect { send(it) } }

/** Runs [block] for each event of type T with one of [tags] (any tag if none) until the lifecycle ends. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String,
    noinline block: suspend CoroutineScope.(T) -> Unit
): Job = lifecycleScope.launch {
    eventFlow.collect {
        if (it.event is T && (tags.isEmpty() || it.tag in tags)) block(it.event as T)
    }
}
