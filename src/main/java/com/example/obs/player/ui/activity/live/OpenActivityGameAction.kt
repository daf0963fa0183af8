/*
 * Opens the game dialog for an activity hover button's gameId when that game is in the goods list;
 * otherwise shows a toast and the game picker.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.toastResource
import com.example.obs.player.utils.GoodsListProvider
import com.example.obs.player.vm.ActivityEntity

class OpenActivityGameAction(
    private val entity: ActivityEntity,
    private val activity: PlayerVideoSlideActivity
) {

    suspend fun run() {
        // This call suspends, so run must be called from a coroutine.
        val list = GoodsListProvider.getGoodsList()
        val goodsEntityNew =
            list.find {
                entity.hoverButton.gameId == it.gameId
            }

        // Games listed in AppConfig.h5_GAME also need a non-empty gameUrl; e.g. a listed H5 game
        // with an empty URL takes the fallback branch.
        val isH5Game = AppConfig.h5_GAME.contains(entity.hoverButton.gameId)

        // H5 games can only be opened when a game URL is available
        if (goodsEntityNew != null
            && (!isH5Game || goodsEntityNew.gameUrl.isNotEmpty())
        ) {
            activity.mLiveProxy.liveManager.showGameDialog(entity.hoverButton.gameId)
        } else {
            toastResource("game.not.supported")
            activity.mLiveProxy.liveManager.showSelectGameDialog()
        }
    }

}
