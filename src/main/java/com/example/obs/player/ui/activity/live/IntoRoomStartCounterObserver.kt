/*
 * When the enter-room response succeeds, starts the game counter for the room's gameId with the
 * full room data, then passes the hover-button data to the red-packet handler; failed responses
 * are ignored.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.vm.GameCounterProvider
import com.example.obs.player.vm.LiveActivityProvider

class IntoRoomStartCounterObserver(private val activity: PlayerVideoSlideActivity)
    : (MicroServerResponse<IntoRoomRefactor>) -> Unit {
    override fun invoke(response: MicroServerResponse<IntoRoomRefactor>) {
        if (response.isSuccess) {
            GameCounterProvider.startCounter(
                activity,
                response.data!!.gameId,
                response.data
            )
            LiveActivityProvider.handlerRedPacket(response.data!!.actHoverButton)
        }
    }
}
