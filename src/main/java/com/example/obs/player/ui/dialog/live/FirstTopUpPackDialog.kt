package com.example.obs.player.ui.dialog.live

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.example.obs.player.model.live.GiftPackageModel
import com.example.obs.player.utils.languageString

/** Offers the first top-up package; taking it runs [onTake]. */
class FirstTopUpPackDialog(
    activity: Activity,
    private val giftPackage: GiftPackageModel,
    private val onTake: () -> Unit,
) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = giftPackage.name })
            addView(Button(context).apply {
                languageString("first.top.up.take")
                setOnClickListener {
                    onTake()
                    dismiss()
                }
            })
        })
    }
}
