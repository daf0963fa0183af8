/*
 * On logout, leaves the MQTT live room of the current anchor using the logged-out member's id,
 * only when an enter-room response exists and succeeded.
 */
package com.example.obs.player.ui.activity.live

import com.eclipse.paho.mqtt.MqttHelper
import com.example.obs.player.component.data.LoginStatus

class LiveRoomLogoutObserver(private val activity: PlayerVideoSlideActivity) {

    fun onLogout(statusLogout: LoginStatus.StatusLogout) {
        activity.mViewModel
            .intoRoomDataNew.value
            ?.run {
                if (isSuccess) {
                    MqttHelper.leaveLiveRoom(
                        activity.mViewModel
                            .intoRoomDataNew.value
                            ?.data?.anchorId,
                        statusLogout.memberId
                    )
                }
            }
    }
}
