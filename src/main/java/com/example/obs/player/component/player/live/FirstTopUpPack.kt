/*
 * Asks the view model for the first top-up gift package and shows its dialog, whose confirm action
 * is FirstTopUpPackAction; a status of 4 gets a toast instead.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.showToast
import com.example.obs.player.ui.dialog.live.FirstTopUpPackDialog

suspend fun LiveManager.showFirstTopUpPack() {
    // A null package shows nothing.
    mViewModel.getFirstTopUpGiftPackage()?.let { giftPackage ->
        if (giftPackage.status == 4) {
            showToast(languageString("alert.first.Packages.unsuit"))
            return
        }
        FirstTopUpPackDialog(activity, giftPackage, FirstTopUpPackAction(this, giftPackage)).show()
    }
}
