/*
 * Asks the server whether the current player is a visitor by running postVisitor on the IO
 * dispatcher and awaiting it in the caller's coroutine scope.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.internal.NetDeferred
import com.example.obs.player.constant.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

//验证是否是 游客身份
internal suspend fun MainActivity.checkVisitorGuest() = coroutineScope {
    NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            postVisitor("/plr/grcen/players/is-visitor")
        }
    ).await().let {
        if (it.result) {
            // The flag is cleared before the dialog opens, so the tab click does not repeat this
            // check.
            AppConfig.isGuestFirst = false
            showTipDialog()
        }
    }
}
