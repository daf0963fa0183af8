package com.example.obs.player.component.data

import com.example.obs.player.model.Chip
import kotlinx.serialization.Serializable

/** A chip as the platform lists it. */
@Serializable
data class GameChip(val amount: Long) {
    companion object {
        fun chips(list: List<GameChip>) = list.map { Chip(it.amount) }
    }
}

/** A platform that the user's account can be moved from. */
@Serializable
data class MigratePlatform(val platformName: String)

/** One tick of a game's countdown; times in seconds. */
@Serializable
data class LiveGameBean(
    val goodId: String,
    val gameIcon: String = "",
    val time: Long = 0,
    val isMarketClosed: Boolean = false,
    val isSinglePlayerGame: Boolean = false,
    val nextIssueCountDownTime: Long = 0,
    val nextIssue: String = "",
)

/** A room of the rooms one can swipe through. */
@Serializable
data class LiveRoomSwiperBean(val anchorId: String, var living: Boolean = false)

@Serializable
data class RedPacketStatus(val type: String)

sealed class LoginStatus {
    data class StatusLogout(val memberId: String) : LoginStatus()
}

/** A game of the platform; H5 games have a page URL. */
@Serializable
data class GoodsEntityNew(val gameId: String, val gameName: String = "", val gameUrl: String = "")
