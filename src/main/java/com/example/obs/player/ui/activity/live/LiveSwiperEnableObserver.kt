/*
 * Toggles pager swiping from a numeric string: 2 disables it; any other number enables it only
 * when LiveSwiperProvider.hasNext() is true.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.vm.LiveSwiperProvider

class LiveSwiperEnableObserver(private val activity: PlayerVideoSlideActivity) {

    fun onSwiper(s: String) {
        activity.playerVideoBinding.viewPager
            .setEnableScroll(
                if (s.toInt() == 2) false else LiveSwiperProvider.hasNext()
            )
    }
}
