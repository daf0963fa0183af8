/*
 * The shared tip dialog.
 */
package com.example.obs.player.ui.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.utils.languageString

/** A tip with confirm and cancel, both closing it; [content] fills it in and may change that. */
open class TipDialog(context: Context, private val content: (DialogTipBinding, TipDialog) -> Unit) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.positive.languageString("common.confirm")
        binding.negative.languageString("common.cancel")
        // By default every button only closes the dialog.
        binding.positive.setOnClickListener { dismiss() }
        binding.negative.setOnClickListener { dismiss() }
        binding.imgClose.setOnClickListener { dismiss() }
        // Runs last so that content can replace the default labels and listeners.
        content(binding, this)
    }
}
