/*
 * Shows a win in a dialog and calls onEnd 2000 ms after the dialog starts. showAnim must be called
 * before the dialog is created, because both the text and the callback are read from the fields it
 * sets. The dialog does not close itself; closing it is up to onEnd.
 */
package com.example.obs.player.ui.dialog.live

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.obs.player.model.danmu.MyWinBean

/** Shows a win for a while, then tells the callback given with it. */
class LiveWinAnimationDialog : DialogFragment() {
    private var bean: MyWinBean? = null
    private var onEnd: (() -> Unit)? = null

    fun showAnim(bean: MyWinBean, onEnd: () -> Unit) {
        this.bean = bean
        this.onEnd = onEnd
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext()).apply {
        setContentView(TextView(context).apply { text = "${bean?.gameName} +${bean?.amount}" })
    }

    override fun onStart() {
        super.onStart()
        // Each onStart posts its own delayed call to onEnd.
        Handler(Looper.getMainLooper()).postDelayed({ onEnd?.invoke() }, ANIMATION_MILLIS)
    }

    companion object {
        const val ANIMATION_MILLIS = 2000L
    }
}
