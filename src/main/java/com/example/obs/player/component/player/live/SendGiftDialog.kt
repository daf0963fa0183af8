/*
 * Shows the gift-and-toy dialog tagged as the gift item, passing whether toys display.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.ui.dialog.GiftAndToyDialog

fun LiveManager.showSendGiftDialog() =
    GiftAndToyDialog(mViewModel.isToyDisplay()).show(activity.supportFragmentManager, GiftAndToyDialog.GIFT_ITEM)
