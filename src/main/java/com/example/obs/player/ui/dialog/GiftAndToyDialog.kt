/*
 * A dialog fragment showing either gifts or toys. The fragment tag passed to show picks the tab,
 * and the toy tab is used only when isToyDisplay is true. It sends DialogShowOrDismissEvent(true)
 * from onStart and false from onDismiss, so listeners on the bus can follow whether it is open.
 */
package com.example.obs.player.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.drake.channel.sendEvent
import com.example.obs.player.model.event.DialogShowOrDismissEvent
import com.example.obs.player.utils.languageString

/** The room's gifts and toys; its tag picks the tab, the toy tab only while toys are on show. */
class GiftAndToyDialog(private val isToyDisplay: Boolean) : DialogFragment() {
    /**
     * A null tag, GIFT_ITEM, any other tag, or TOY_ITEM while toys are off all give the gift tab.
     */
    val currentTab get() = if (tag == TOY_ITEM && isToyDisplay) TOY_ITEM else GIFT_ITEM

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext()).apply {
        setContentView(TextView(context).apply { languageString(if (currentTab == TOY_ITEM) "live.toy" else "live.gift") })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog becomes visible again, so a show event can arrive more
        // than once before the dismiss event.
        sendEvent(DialogShowOrDismissEvent(true))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendEvent(DialogShowOrDismissEvent(false))
    }

    companion object {
        const val GIFT_ITEM = "GIFT_ITEM"
        const val TOY_ITEM = "TOY_ITEM"
    }
}
