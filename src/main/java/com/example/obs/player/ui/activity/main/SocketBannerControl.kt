package com.example.obs.player.ui.activity.main

import android.app.Activity
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.example.obs.player.model.SocketBannerBean

/**
 * The banner over the app's screens: it shows queued messages one at a time while the app is in
 * front. Without the overlay permission it shows over the main screen only.
 */
class SocketBannerControl(activity: Activity) {
    private val queue = ArrayDeque<SocketBannerBean>()
    private val handler = Handler(Looper.getMainLooper())
    private var inFront = false
    val banner = TextView(activity).apply {
        setBackgroundColor(0xCC000000.toInt())
        setTextColor(Color.WHITE)
        setPadding(32, 24, 32, 24)
        visibility = View.GONE
    }
    private val next = Runnable {
        banner.visibility = View.GONE
        showNext()
    }

    init {
        val type = if (Settings.canDrawOverlays(activity)) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_APPLICATION
        activity.windowManager.addView(banner, WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP })
    }

    fun appOnStart() {
        inFront = true
        showNext()
    }

    fun appOnStop() {
        inFront = false
        handler.removeCallbacks(next)
        banner.visibility = View.GONE
    }

    fun addMsg(bean: SocketBannerBean) {
        queue.addLast(bean)
        showNext()
    }

    private fun showNext() {
        if (!inFront || banner.visibility == View.VISIBLE) return
        val bean = queue.removeFirstOrNull() ?: return
        banner.text = bean.content
        banner.visibility = View.VISIBLE
        handler.postDelayed(next, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 3000L
    }
}
