package com.example.obs.player.constant

import com.example.obs.player.model.PhoneRegion
import com.example.obs.player.model.PhoneRegionKt

object AppConfig {
    var isGuestLogin = false
    var onceLogin = false
    var isGuestFirst = true

    /** Ids of the games that are played as H5 pages. */
    var h5_GAME: List<String> = emptyList()

    var region: PhoneRegion? = null

    fun getCurrentRegion(): PhoneRegion = region ?: PhoneRegionKt.getDEFAULT_PHONE_REGION()
}
