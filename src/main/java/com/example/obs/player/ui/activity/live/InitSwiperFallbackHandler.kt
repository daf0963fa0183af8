/*
 * On a swiper load failure, shows the activity's initial swiper bean unchanged, without setting
 * the living flag.
 */
package com.example.obs.player.ui.activity.live

/**
 * 初始化轮播失败后的兜底处理器（未知状态）
 * @param activity 宿主直播 Activity
 */
class InitSwiperFallbackHandler(private val activity: PlayerVideoSlideActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.changeLiveContent(activity.createInitSwiperBean())
    }
}
