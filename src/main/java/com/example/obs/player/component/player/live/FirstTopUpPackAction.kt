/*
 * A no-argument callback that sends the package it was built with to the manager's view model for
 * update.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.live.GiftPackageModel

class FirstTopUpPackAction(private val manager: LiveManager,
                           private val giftPackage: GiftPackageModel) : () -> Unit {

    override fun invoke() {
            manager.mViewModel.updateTopUpGiftPackage(giftPackage)
    }

}
