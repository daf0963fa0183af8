/*
 * Launches one coroutine in the receiver scope that reads events from the event channel and hands
 * each DialogShowOrDismissEvent to the block.
 */
package com.example.obs.player.component.player.live

import com.drake.channel.openEventChannel
import com.example.obs.player.model.event.DialogShowOrDismissEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * 接受dialog的各种事件
 */
fun CoroutineScope.receiveDialogEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(Any) -> Unit
) {
    launch {
        for (event in openEventChannel()) {
            if (event.event is DialogShowOrDismissEvent) {
                // With no tags, every tag passes; otherwise the event's tag must equal one of
                // those given.
                if (tags.isEmpty() || tags.contains(event.tag)) {
                    block.invoke(this, event.event)
                }
            }
        }
    }
}
