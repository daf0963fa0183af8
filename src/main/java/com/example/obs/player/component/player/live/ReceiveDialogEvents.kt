package com.example.obs.player.component.player.live

import com.drake.channel.c_2
import com.example.obs.player.model.event.DialogShowOrDismissEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2

/**
 * 接受dialog的各种事件
 */
fun u0_2.receiveDialogEvents(
    vararg tags: String,
    block: suspend u0_2.(Any) -> Unit
) {
    launch {
        for (event in c_2.a().n()) {
            if (event.a() is DialogShowOrDismissEvent) {
                // With no tags every dialog event passes; otherwise only events with a listed tag.
                if (tags.isEmpty() || tags.contains(event.b())) {
                    block.invoke(this, event.a())
                }
            }
        }
    }
}
