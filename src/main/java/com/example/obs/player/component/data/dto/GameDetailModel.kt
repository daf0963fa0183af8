/*
 * A game's bet menu as decoded from JSON. The game holds lists of groups, and each group holds
 * named bet types.
 */
package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GameDetailModel(
    val gameId: String = "",
    val gameName: String = "",
    val betTypeGroupDTOList: List<BetTypeGroupDTOList> = emptyList(),
) {
    @Serializable
    data class BetTypeGroupDTOList(val betTypeGroups: List<BetTypeGroups> = emptyList()) {
        @Serializable
        data class BetTypeGroups(val name: String = "", val betTypes: List<BetTypes> = emptyList()) {
            /**
             * select is a var that taps in the bet grid flip; its default means the JSON need not
             * carry it.
             */
            @Serializable
            data class BetTypes(val name: String, val odds: String = "", var select: Boolean = false)
        }
    }
}
