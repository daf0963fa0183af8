/*
 * Forwards every swiper bean it receives straight to the activity's changeLiveContent, with no
 * filtering or change.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.data.LiveRoomSwiperBean

/**
 * 直播轮播数据处理器
 * @param activity 宿主直播 Activity
 */
class LiveRoomSwiperHandler(private val activity: PlayerVideoSlideActivity) : (LiveRoomSwiperBean) -> Unit {
    override fun invoke(liveRoomSwiper: LiveRoomSwiperBean) {
        activity.changeLiveContent(liveRoomSwiper)
    }
}
