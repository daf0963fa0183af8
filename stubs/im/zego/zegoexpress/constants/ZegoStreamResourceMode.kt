// Stand-in for the ZEGO Express RTC engine: where a stream is played from.
package im.zego.zegoexpress.constants

enum class ZegoStreamResourceMode { DEFAULT, ONLY_RTC }
