package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.player.live.LiveProxy

/**
 * 直播播放代理工厂
 * @param activity 宿主直播 Activity
 * @return 直播播放代理 [LiveProxy]
 */
class LiveProxyFactory(private val activity: PlayerVideoSlideActivity) : () -> LiveProxy {
    /**
     * Each call makes a new LiveProxy bound to this activity.
     */
    override fun invoke(): LiveProxy = LiveProxy(activity)
}
