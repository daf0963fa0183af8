/*
 * Handles a tap on a summer activity item by passing its hover-button jump, as a
 * HoverButtonJumpAction, to showLoginTips.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.vm.ActivityEntity
import com.example.obs.player.constant.showLoginTips

/**
 * 夏日活动列表项点击处理器
 * @param activity 宿主直播 Activity
 */
class ActivityClickHandler(private val activity: PlayerVideoSlideActivity) : (ActivityEntity) -> Unit {
    override fun invoke(entity: ActivityEntity) {
        showLoginTips(action = HoverButtonJumpAction(entity, activity))
    }
}
