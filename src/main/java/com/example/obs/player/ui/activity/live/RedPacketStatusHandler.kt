/*
 * Closes the loading toast on each red packet status reply, then picks the dialog to show by
 * status.type.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.data.RedPacketStatus
import com.example.obs.player.vm.ActivityEntity

/**
 * 红包状态回调处理器
 * @param activity 宿主直播 Activity
 * @param entity 活动数据
 */
class RedPacketStatusHandler(
    private val activity: PlayerVideoSlideActivity,
    private val entity: ActivityEntity,
) : (RedPacketStatus) -> Unit {
    override fun invoke(status: RedPacketStatus) {
        activity.cancelLoadToast()
        // Types 1 to 6 share the type dialog and 7 opens the packet; any other type only closes
        // the toast.
        when (status.type) {
            "1", "2", "3", "4",
            "5", "6" -> {
                activity.showRedPacketTypeDialog(entity)
            }
            "7" -> {
                activity.showOpenRedPacket(entity)
            }
            "8" -> { // 已经参与过
                activity.showRedPacketParticipated(entity)
            }
        }
    }
}
