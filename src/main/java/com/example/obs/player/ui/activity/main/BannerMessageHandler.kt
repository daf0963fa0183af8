/*
 * Passes each socket banner message to the activity's banner control, but only while the user is
 * logged in.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.SocketBannerBean

class BannerMessageHandler(private val activity: MainActivity) {
    operator fun invoke(bean: SocketBannerBean) {
        if (UserConfig.isLogin()) {
            activity.bannerControl?.addMsg(bean)
        }
    }
}
