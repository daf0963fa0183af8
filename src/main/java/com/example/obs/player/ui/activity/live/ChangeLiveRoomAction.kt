/*
 * Returns the viewer to the anchor recorded in a ChangeLiveRoomEvent. It hides the back-to-room
 * button, then reloads the activity's live content for that anchor.
 */
package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.component.data.LiveRoomSwiperBean
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.example.obs.player.model.event.ChangeLiveRoomEvent
import kotlinx.coroutines.CoroutineScope

/**
 * 切换直播间动作
 * @param roomBinding 直播间视图
 * @param activity 宿主 Activity
 * @param changeLiveRoomEvent 直播间切换事件
 */
class ChangeLiveRoomAction(
    private val roomBinding: LayoutLiveRoomBinding,
    private val activity: PlayerVideoSlideActivity,
    private val changeLiveRoomEvent: ChangeLiveRoomEvent,
) {
    suspend operator fun invoke(scope: CoroutineScope, text: String) {
        roomBinding.tvBackRoom.visibility = View.GONE
        // previousAnchorId is passed in its string form because LiveRoomSwiperBean is built from a
        // string ID here.
        activity.changeLiveContent(LiveRoomSwiperBean(changeLiveRoomEvent.previousAnchorId.toString()))
    }
}
