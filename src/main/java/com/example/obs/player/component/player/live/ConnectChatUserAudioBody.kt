/*
 * Starts playing a chat user's stream through the Zego engine in RTC-only resource mode and
 * unmutes its audio. Each call is skipped when getEngine returns null.
 */
package com.example.obs.player.component.player.live

import android.util.Log
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.entity.ZegoPlayerConfig

fun connectChatUserAudioBody(streamId: String) {
        Log.e("websocket", "connectChatUserAudio: $streamId")
        ZegoExpressEngine.getEngine()
                ?.startPlayingStream(
                        streamId,
                        ZegoPlayerConfig().apply {
                                resourceMode = ZegoStreamResourceMode.ONLY_RTC
                        }
                )
        ZegoExpressEngine.getEngine()?.mutePlayStreamAudio(streamId, false)
}
