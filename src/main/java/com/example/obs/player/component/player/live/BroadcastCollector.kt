package com.example.obs.player.component.player.live

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** Shows each broadcast in the room while [scope] is active. */
class BroadcastCollector<T>(private val scope: CoroutineScope, private val manager: LiveManager) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        scope.ensureActive()
        manager.broadcasts.add(value.toString())
    }
}
