/*
 * Serializable beans carried by the platform's JSON and the app's events. Most fields have
 * defaults, so absent keys decode to those defaults.
 */
package com.example.obs.player.component.data

import com.example.obs.player.model.Chip
import kotlinx.serialization.Serializable

@Serializable
data class GameChip(val amount: Long) {
    companion object {
        /**
         * Maps server chips to the app's Chip model, keeping their order and amounts.
         */
        fun chips(list: List<GameChip>) = list.map { Chip(it.amount) }
    }
}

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

@Serializable
data class LiveRoomSwiperBean(val anchorId: String, var living: Boolean = false)

@Serializable
data class RedPacketStatus(val type: String)

/**
 * Sealed, so a when over login states needs no else branch.
 */
sealed class LoginStatus {
    data class StatusLogout(val memberId: String) : LoginStatus()
}

/** A game of the platform; H5 games have a page URL. */
@Serializable
data class GoodsEntityNew(val gameId: String, val gameName: String = "", val gameUrl: String = "")
