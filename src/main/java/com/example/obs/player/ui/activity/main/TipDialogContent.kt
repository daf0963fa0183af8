/*
 * Fills a TipDialog binding with a localized hint title and a message taken from a shared
 * reference.
 */
package com.example.obs.player.ui.activity.main

import android.view.View
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString
import kotlin.jvm.internal.Ref

//提示弹窗内容
class TipDialogContent(
    private val errorMsg: Ref.ObjectRef<String>
) : (DialogTipBinding, TipDialog) -> Unit {
    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) {
        binding.title.languageString("common.hint")
        // The Ref is read when the dialog binds, so a message set after construction still
        // appears.
        binding.message.text = errorMsg.element
        // Both dismiss controls are hidden.
        binding.imgClose.visibility = View.GONE
        binding.negative.visibility = View.GONE
    }
}
