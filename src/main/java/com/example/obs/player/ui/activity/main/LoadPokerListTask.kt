/*
 * Fetches the chip list for the user's current price method and stores it on the activity as a
 * PokerList tagged with that method code.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.component.data.GameChip
import com.example.obs.player.component.data.getChipListAsync
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.Chip
import kotlinx.coroutines.CoroutineScope

class LoadPokerListTask(private val activity: MainActivity) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val priceMethod = UserConfig.getPriceMethod().code
            // An empty code skips the request, and any exception is swallowed, so in both cases
            // pokerList keeps its previous value.
            if (priceMethod.isNotEmpty()) {
                val list = scope.getChipListAsync(priceMethod).await()
                activity.pokerList = Chip.PokerList(priceMethod, GameChip.chips(list))
            }
        } catch (_: Exception) {
        }
    }
}
