package com.example.obs.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The room's game: its icon and the time left in the round. */
class GameCountView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val gameIcon = ImageView(context)
    val timeView = TextView(context)

    init {
        addView(gameIcon, LayoutParams(96, 96))
        addView(timeView)
    }

    fun setTime(time: String?) {
        timeView.text = time
    }
}
