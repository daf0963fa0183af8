/*
 * Mutable, nullable status, target domain and merchant id, (de)serializable via
 * kotlinx.serialization.
 */
package com.example.obs.player.model

import kotlinx.serialization.Serializable

/**
 * With no defaults, default Json decoding requires all three keys.
 */
@Serializable
data class MigrateConfigModel(
    var status: Boolean?,
    var targetDomain: String?,
    var targetMerchantId: Int?
) {
}
