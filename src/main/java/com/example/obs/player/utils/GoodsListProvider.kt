/*
 * Keeps the game list after the first successful request. A failed request stores nothing, so the
 * next call tries again. Calls made before the first request returns each send their own request.
 */
package com.example.obs.player.utils

import com.drake.net.Post
import com.example.obs.player.component.data.GoodsEntityNew
import kotlinx.coroutines.coroutineScope

/** The platform's games, asked for once. */
object GoodsListProvider {
    private var goods: List<GoodsEntityNew>? = null

    suspend fun getGoodsList(): List<GoodsEntityNew> =
        goods ?: coroutineScope { Post<List<GoodsEntityNew>>("/plr/game/list").await() }.also { goods = it }
}
