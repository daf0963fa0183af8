/*
 * Shows the win animation dialog and starts its animation for the bean, with a callback that holds
 * the deferred; when the dialog is null, nothing happens.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.danmu.MyWinBean
import kotlinx.coroutines.CompletableDeferred

fun LiveManager.showWinAnimation(
    bean: MyWinBean,
    deferred: CompletableDeferred<Boolean>
) {
    liveWinAnimationDialog?.show(activity.supportFragmentManager, "LiveWinAnimationDialog")
    liveWinAnimationDialog?.showAnim(
        bean,
        WinAnimationCallback(this, deferred)
    )
}
