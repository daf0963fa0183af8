package com.example.obs.player.component.player.live

import kotlinx.coroutines.CompletableDeferred

/** Closes the win animation when it ends and lets the next one play. */
class WinAnimationCallback(
    private val manager: LiveManager,
    private val deferred: CompletableDeferred<Boolean>,
) : () -> Unit {
    override fun invoke() {
        manager.liveWinAnimationDialog?.dismissAllowingStateLoss()
        deferred.complete(true)
    }
}
