/*
 * On a swiper load failure, shows the activity's initial swiper bean with living set to true,
 * unlike InitSwiperFallbackHandler.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.data.LiveRoomSwiperBean

/**
 * 初始化轮播失败后的兜底处理器（正在直播状态）
 * @param activity 宿主直播 Activity
 */
class InitSwiperLivingHandler(private val activity: PlayerVideoSlideActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.changeLiveContent(activity.createInitSwiperBean().apply {
            this.living = true
        })
    }
}
