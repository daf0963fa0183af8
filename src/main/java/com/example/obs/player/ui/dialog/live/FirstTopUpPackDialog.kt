/*
 * Uses the package name as the message. Only the confirm button runs onTake, and onTake runs
 * before the dialog closes. Cancel and the close button just close it, as TipDialog's defaults do.
 */
package com.example.obs.player.ui.dialog.live

import android.app.Activity
import com.example.obs.player.model.live.GiftPackageModel
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString

/** Offers the first top-up package; taking it runs [onTake]. */
class FirstTopUpPackDialog(activity: Activity, giftPackage: GiftPackageModel, onTake: () -> Unit) : TipDialog(activity, { binding, dialog ->
    binding.title.languageString("first.top.up")
    binding.message.text = giftPackage.name
    binding.positive.setOnClickListener {
        onTake()
        dialog.dismiss()
    }
})
