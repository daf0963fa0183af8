/*
 * Count text and visibility helpers for the room's views.
 */
package com.example.obs.player.component.player.live

import android.view.View

fun String.incFans() = ((toLongOrNull() ?: 0L) + 1).toString()

/**
 * Text that is not a number counts as 0, and the result never drops below 0.
 */
fun String.decFans() = ((toLongOrNull() ?: 0L) - 1).coerceAtLeast(0).toString()

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
