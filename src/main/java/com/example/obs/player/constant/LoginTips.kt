package com.example.obs.player.constant

import com.example.obs.player.model.toastResource

/** Runs [action] for a signed-in user; anyone else is asked to log in first. */
fun showLoginTips(action: () -> Unit) {
    if (UserConfig.isLogin()) action() else toastResource("login.tips")
}
