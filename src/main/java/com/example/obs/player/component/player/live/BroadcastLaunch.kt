package com.example.obs.player.component.player.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the broadcast flow in the given scope.
 * @param flow The broadcast event flow
 * @param scope The coroutine scope to launch the collection in
 */
fun <T> LiveManager.launchBroadcast(
    flow: Flow<T>,
    scope: CoroutineScope,
) {
    // Collection runs in its own coroutine, so this function returns without waiting for any
    // events.
    scope.launch {
        flow.collect(BroadcastCollector(this, this@launchBroadcast))
    }
}
