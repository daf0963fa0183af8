package com.example.obs.player.model.danmu

/** The user's own win, shown in the room with an animation. */
data class MyWinBean(val gameName: String, val amount: String)
