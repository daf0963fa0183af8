package com.example.obs.player.component.player.live

import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2

/**
 * Collects the broadcast flow in the given scope.
 * @param flow The broadcast event flow
 * @param scope The coroutine scope to launch the collection in
 */
fun <T> LiveManager.launchBroadcast(
    flow: i_2<T>,
    scope: u0_2,
) {
    // Collection runs in its own coroutine, so this function returns without waiting for any
    // events.
    scope.launch {
        flow.a(BroadcastCollector(this, this@launchBroadcast))
    }
}
