/*
 * Plain and serializable models for the room, chips, phone regions, recharge agents and game menu
 * titles.
 */
package com.example.obs.player.model

import com.example.obs.player.vm.ActivityEntity
import kotlinx.serialization.Serializable

data class SocketBannerBean(val content: String)

/**
 * Chip amounts are whole numbers in a Long; PokerList groups chips under one price method.
 */
data class Chip(val amount: Long) {
    data class PokerList(val priceMethod: String, val chips: List<Chip>)
}

@Serializable
data class VisitorModel(val result: Boolean)

/** The room as the into-room request returns it. */
@Serializable
data class IntoRoomRefactor(
    val anchorId: Long = 0,
    val gameId: String = "",
    var focusOn: Boolean = false,
    var fansNum: String? = null,
    val isVideoRom: Boolean = false,
    val toyDisplay: Boolean = false,
    val actHoverButton: List<ActivityEntity.HoverButton> = emptyList(),
)

/**
 * fansNum and focusOn are vars, so they can change after the bean is built.
 */
data class UserInfoBean(val anchorId: String = "", var fansNum: String? = null, var focusOn: Boolean = false)

data class PhoneRegion(
    val name: String = "",
    val abbr: String = "",
    val areaCode: String = "",
    val flag: String = "",
)

/**
 * Only groups the recharge types and holds no state.
 */
class PayChannelData {
    data class RechargeAgent(
        val name: String,
        val id: Long = 0L,
        val account: String,
        val contacts: List<RechargeContact>,
    )

    data class RechargeContact(
        val name: String,
        val icon: String,
        val platform: String,
        val link: String,
        val remark: String? = null,
    )
}

/**
 * Two kinds of game title under GameTitleType: one chosen by a numeric type, one by a menu entry.
 */
data class HomeGameTitleType(val type: Int) : GameTitleType

data class FlexGameTitleType(val gameMenuModel: GameMenuModel) : GameTitleType

data class GameMenuModel(val name: String, val imgUrl: String)
