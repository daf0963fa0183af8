package com.example.obs.player.service

import java.util.concurrent.ConcurrentLinkedQueue

enum class HeartBeatEventEnum(val index: Int) { SWITCH_LIVE_ROOM(1) }

/** The heartbeat to the platform: events reported between beats go with the next beat. */
object HeartBeatThread {
    val pendingEvents = ConcurrentLinkedQueue<Int>()

    fun reportEvent(index: Int) {
        pendingEvents.add(index)
    }
}
