package com.example.obs.player.component.player.live

import com.example.obs.player.model.danmu.MyWinBean
import kotlinx.coroutines.z_2

fun LiveManager.showWinAnimation(
    bean: MyWinBean,
    deferred: z_2<Boolean>
) {
    // When liveWinAnimationDialog is null, neither call runs and no callback is created.
    liveWinAnimationDialog?.show(activity.supportFragmentManager, "LiveWinAnimationDialog")
    liveWinAnimationDialog?.showAnim(
        bean,
        WinAnimationCallback(this, deferred)
    )
}
