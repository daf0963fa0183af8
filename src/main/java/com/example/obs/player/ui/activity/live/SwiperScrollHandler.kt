/*
 * Handles a swipe between live rooms. It locks the pager, asks LiveSwiperProvider to switch in the
 * scrollerUp direction, resets the quality timeout countdown and reports the switch to the
 * heartbeat.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.databinding.ActivityPlayerVideoBinding
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.service.HeartBeatThread
import com.example.obs.player.vm.LiveSwiperProvider

/**
 * 轮播滚动事件处理器
 * @param binding 布局
 * @param activity 宿主直播 Activity
 */
class SwiperScrollHandler(
    private val binding: ActivityPlayerVideoBinding,
    private val activity: PlayerVideoSlideActivity,
) : (Boolean) -> Unit {
    override fun invoke(scrollerUp: Boolean) {
        binding.viewPager.setEnableScroll(false)
        // A failed switch falls back to InitSwiperFallbackHandler, which reloads the initial
        // swiper bean.
        LiveSwiperProvider.swiperSwitch(activity, scrollerUp, InitSwiperFallbackHandler(activity))
        activity.resetQualityTimeoutCountDown()
        HeartBeatThread.reportEvent(HeartBeatEventEnum.SWITCH_LIVE_ROOM.index)
    }
}
