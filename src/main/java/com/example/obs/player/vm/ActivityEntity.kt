package com.example.obs.player.vm

import kotlinx.serialization.Serializable

/** An activity button of the room, tapped in the room of [anchorId]. */
data class ActivityEntity(val anchorId: Long, val hoverButton: HoverButton) {
    /** [jumpModule]: 1 web dialog, 6 red packet, 7 web dialog for [areas], 8 game, 9 browser. */
    @Serializable
    data class HoverButton(
        val jumpModule: Int,
        val title: String = "",
        val jumpUrl: String = "",
        val areas: List<String> = emptyList(),
        val gameId: String = "",
    )
}

data class ActivitySummer(val hoverButtons: List<ActivityEntity.HoverButton>)
