package com.example.obs.player.ui.activity.live

/**
 * 当前主播 ID 提供者
 * @param activity 宿主直播 Activity
 * @return 当前正在直播的主播 ID
 */
class CurrentAnchorIdProvider(private val activity: PlayerVideoSlideActivity) : () -> Long {
    /**
     * Read on each call, so it follows the anchor after room switches.
     */
    override fun invoke(): Long = activity.currentAnchorId
}
