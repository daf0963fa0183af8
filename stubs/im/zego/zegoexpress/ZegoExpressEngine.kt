// Stand-in for the ZEGO Express RTC engine, a service and device that can't be had here: it plays
// nothing and records what it was told.
package im.zego.zegoexpress

import im.zego.zegoexpress.entity.ZegoPlayerConfig

class ZegoExpressEngine private constructor() {
    val playingStreams = mutableMapOf<String, ZegoPlayerConfig>()

    val mutedStreams = mutableMapOf<String, Boolean>()

    fun startPlayingStream(streamID: String, config: ZegoPlayerConfig) {
        playingStreams[streamID] = config
    }

    fun mutePlayStreamAudio(streamID: String, mute: Boolean) {
        mutedStreams[streamID] = mute
    }

    companion object {
        private var engine: ZegoExpressEngine? = null

        fun createEngine(): ZegoExpressEngine = ZegoExpressEngine().also { engine = it }

        fun getEngine(): ZegoExpressEngine? = engine
    }
}
