/*
 * Holds a single win: the game's name and the amount won, both as text.
 */
package com.example.obs.player.model.danmu

data class MyWinBean(val gameName: String, val amount: String)
