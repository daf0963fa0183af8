/*
 * Suspending POST calls to the platform, each giving a deferred result that the converter unwraps
 * from the response envelope.
 */
package com.example.obs.player.component.data

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonElement

fun CoroutineScope.getChipListAsync(priceMethod: String) =
    Post<List<GameChip>>("/plr/chips/list") { param("priceMethod", priceMethod) }

/**
 * The answer decodes to raw JSON, so any data shape is accepted.
 */
fun subscribeAnchorAsync(scope: CoroutineScope, anchorId: Long) =
    scope.Post<JsonElement>("/plr/anchor/subscribe") { param("anchorId", anchorId) }

fun unsubscribeAnchorAsync(scope: CoroutineScope, anchorId: Long) =
    scope.Post<JsonElement>("/plr/anchor/unsubscribe") { param("anchorId", anchorId) }
