/*
 * A no-argument callback that opens the gift-and-toy dialog on the toy item, unless one of two
 * checks fails first, in which case it shows a localized toast and returns.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.showToast
import com.example.obs.player.ui.dialog.GiftAndToyDialog

class ToyInteractionAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        // This check runs first, so when both checks fail only its toast appears.
        if (manager.isAnchorDownloaded()) {
            showToast(manager.languageString("live.room.anchor.offline"))
            return
        }
        if (!manager.mViewModel.isToyDisplay()) {
            showToast(manager.languageString("live.toy.state.not.connected"))
            return
        }
        // Passes true directly because the check above already required isToyDisplay.
        val dialog = GiftAndToyDialog(true)
        dialog.show(manager.activity.supportFragmentManager, GiftAndToyDialog.TOY_ITEM)
    }

}
