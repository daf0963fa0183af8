/*
 * Carries out an activity's hover-button jump, choosing by jumpModule how the target opens: an
 * external browser, a WebViewDialog, the red packet check or the activity game.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.jumpToBrowser
import com.example.obs.player.model.toastResource
import com.example.obs.player.ui.widget.dialog.WebViewDialog
import com.example.obs.player.vm.ActivityEntity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 悬浮按钮跳转动作
 * @param entity 活动数据
 * @param activity 宿主直播 Activity
 */
class HoverButtonJumpAction(
    private val entity: ActivityEntity,
    private val activity: PlayerVideoSlideActivity,
) : () -> Unit {
    override fun invoke() {
        // Values other than 9, 7, 1, 6 and 8 fall through and do nothing.
        when (entity.hoverButton.jumpModule) {
            9 -> activity.jumpToBrowser(entity.hoverButton.jumpUrl)
            7 -> "${entity.hoverButton.jumpUrl}".let {
                // 没有协议头时默认补上 http://
                val urlStr = if (it.startsWith("http://") || it.startsWith("https://")) it else "http://$it"
                // An address that still fails to parse, such as one with an empty host, shows the
                // network error toast instead of a dialog.
                val httpUrl = urlStr.toHttpUrlOrNull()
                if (httpUrl == null) {
                    "toast.net.error".toastResource()
                } else {
                    val currentRegion = AppConfig.getCurrentRegion()
                    // The dialog opens only when the current region's abbr is listed in the
                    // button's areas; otherwise the tap has no visible effect.
                    if (entity.hoverButton.areas.contains(currentRegion.abbr)) {
                        val uri = httpUrl.newBuilder().apply {
                            // lotteryId is appended only when the room data has loaded.
                            activity.mViewModel.intoRoomDataNew.value?.data?.let {
                                addQueryParameter("lotteryId", it.gameId)
                            }
                        }.build()

                        WebViewDialog(activity, uri.toString()).show()
                    }
                }
            }
            1 -> WebViewDialog(activity, entity.hoverButton.jumpUrl).show()
            6 -> {
                activity.checkRedPacketForShown(entity)
            }
            8 -> {
                activity.openActivityGame(entity)
            }
        }
    }
}
