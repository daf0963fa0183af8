// Stand-in for the ZEGO Express RTC engine: how a stream is played.
package im.zego.zegoexpress.entity

import im.zego.zegoexpress.constants.ZegoStreamResourceMode

class ZegoPlayerConfig {
    var resourceMode = ZegoStreamResourceMode.DEFAULT
}
