package com.example.obs.player.ui.activity.live

/**
 * 直播间轮播 Adapter 工厂
 * @param activity 宿主直播 Activity
 * @return 直播间轮播 Adapter [PagerAdapter]
 */
class PagerAdapterFactory(private val activity: PlayerVideoSlideActivity) : () -> PlayerVideoSlideActivity.PagerAdapter {
    /**
     * PagerAdapter is an inner class, so it must be built from the activity instance.
     */
    override fun invoke(): PlayerVideoSlideActivity.PagerAdapter = activity.PagerAdapter()
}
