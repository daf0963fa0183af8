package com.example.obs.player.model.live

import kotlinx.serialization.Serializable

/** The first top-up gift package; status 4: the user can't have it. */
@Serializable
data class GiftPackageModel(val name: String = "", val status: Int = 0)
