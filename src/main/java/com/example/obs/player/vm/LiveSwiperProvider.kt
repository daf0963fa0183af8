package com.example.obs.player.vm

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.component.data.LiveRoomSwiperBean
import com.example.obs.player.ui.activity.live.LiveRoomSwiperHandler
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import kotlinx.coroutines.CancellationException

/** The rooms one swipes through, in the platform's order; the last is followed by the first. */
object LiveSwiperProvider {
    private var rooms: List<LiveRoomSwiperBean> = emptyList()

    fun hasNext() = rooms.size > 1

    /** Enters the opened anchor's room as listed; [onError] when that fails. */
    fun initSwiper(activity: PlayerVideoSlideActivity, onError: (Throwable) -> Unit) =
        switch(activity, onError) { it.takeIf { i -> i >= 0 } }

    /** Enters the next room (previous when not [up]); [onError] when there is none. */
    fun swiperSwitch(activity: PlayerVideoSlideActivity, up: Boolean, onError: (Throwable) -> Unit) =
        switch(activity, onError) { it + if (up) 1 else -1 }

    private fun switch(activity: PlayerVideoSlideActivity, onError: (Throwable) -> Unit, index: (Int) -> Int?) =
        activity.scopeNetLife {
            try {
                rooms = Post<List<LiveRoomSwiperBean>>("/plr/live/swiper").await()
                val current = rooms.indexOfFirst { it.anchorId == activity.currentAnchorId.toString() }
                val room = index(current)?.let { rooms[it.mod(rooms.size)] } ?: throw NoSuchElementException("no room")
                LiveRoomSwiperHandler(activity)(room)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
}
