/*
 * Shows server banner messages in a strip at the top of the window, one message at a time. addMsg
 * queues a message, and showNext displays the oldest only when the app is in front and no banner
 * is showing. After 3000 ms the next runnable hides the banner and moves on. appOnStop hides the
 * banner and cancels that pending step. The message on screen at that moment was already taken off
 * the queue, so it is not shown again. Without the overlay permission the strip is an ordinary
 * application window.
 */
package com.example.obs.player.ui.activity.main

import android.app.Activity
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import com.example.obs.player.model.SocketBannerBean

/** Shows queued messages one at a time while the app is in front; over the main screen only without the overlay permission. */
class SocketBannerControl(activity: Activity) {
    private val queue = ArrayDeque<SocketBannerBean>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * False until appOnStart, so messages that arrive earlier only wait in the queue.
     */
    private var inFront = false
    val banner = TextView(activity).apply {
        setBackgroundColor(Color.DKGRAY)
        setTextColor(Color.WHITE)
        visibility = View.GONE
    }
    /**
     * Ends the current message and shows the next one, which forms the chain of timed messages.
     */
    private val next = Runnable {
        banner.visibility = View.GONE
        showNext()
    }

    init {
        val type = if (Settings.canDrawOverlays(activity)) LayoutParams.TYPE_APPLICATION_OVERLAY else LayoutParams.TYPE_APPLICATION
        // The strip neither takes focus nor receives touches, so input goes to the screen beneath
        // it.
        val flags = LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCHABLE
        activity.windowManager.addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, type, flags, PixelFormat.TRANSLUCENT)
            .apply { gravity = Gravity.TOP })
    }

    fun appOnStart() {
        inFront = true
        showNext()
    }

    fun appOnStop() {
        inFront = false
        // Removing the pending runnable stops the chain; appOnStart restarts it.
        handler.removeCallbacks(next)
        banner.visibility = View.GONE
    }

    fun addMsg(bean: SocketBannerBean) {
        queue.addLast(bean)
        showNext()
    }

    private fun showNext() {
        // A visible banner means a timed step is already pending, and that step will call this
        // again.
        if (!inFront || banner.visibility == View.VISIBLE) return
        // An empty queue returns here and leaves the banner hidden.
        banner.text = (queue.removeFirstOrNull() ?: return).content
        banner.visibility = View.VISIBLE
        // Each message stays visible for 3000 ms.
        handler.postDelayed(next, 3000)
    }
}
