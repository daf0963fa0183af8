/*
 * Selects page 4 of MainActivity and, for a first-time guest login, runs the visitor check in a
 * scopeNetLife scope.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.utils.scopeNetLife
import com.example.obs.player.constant.AppConfig

class GuestTabClick(private val mainActivity: MainActivity) : () -> Unit {
    override fun invoke() {
        mainActivity.setCurrentItem(4)
        // Since checkVisitorGuest clears isGuestFirst when the player is a visitor, later clicks
        // skip the request.
        if (AppConfig.isGuestLogin && AppConfig.onceLogin && AppConfig.isGuestFirst) {
            mainActivity.scopeNetLife {
                mainActivity.checkVisitorGuest()
            }
        }
    }
}
