/*
 * Draws a game countdown update onto the live room's count view and, once the next issue's
 * countdown has run out, asks GameCounterProvider to queue a query for the next counter. Updates
 * for any game other than the room's current gameId are ignored, and nothing is drawn without a
 * room binding.
 */
package com.example.obs.player.ui.activity.live

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.example.obs.player.R
import com.example.obs.player.component.data.LiveGameBean
import com.example.obs.player.model.resource
import com.example.obs.player.vm.GameCounterProvider

class GameCounterDownObserver(private val activity: PlayerVideoSlideActivity)
    : (LiveGameBean) -> Unit {

    override fun invoke(bean: LiveGameBean) {
        // TextUtils.equals treats two nulls as equal, so a null goodId passes when the room data
        // or its gameId is also null.
        if (!TextUtils.equals(
                bean.goodId,
                activity.mViewModel.intoRoomDataNew.value
                    ?.data?.gameId
            )
        ) return
        activity.mLiveProxy.roomBinding?.run {
            // Video rooms use INVISIBLE rather than GONE, so the count view still takes its layout
            // space.
            countView.visibility = if (activity.mViewModel.intoRoomDataNew.value
                    ?.data?.isVideoRom == true
            ) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            // Branch order sets priority: a closed market beats single-player, which beats a
            // positive time; e.g. time 0 on a normal game falls to the closing text.
            if (bean.isMarketClosed) {
                countView.setTime(resource("game.market.closed"))
            } else if (bean.isSinglePlayerGame) {
                countView.setTime("")
            } else if (bean.time > 0) {
                countView.setTime(activity.timeParse(bean.time))
            } else {
                //后台正在开奖中，定制 开奖中
                countView.setTime(
                    if (bean.goodId == "180204113800051")
                        null
                    else
                        resource("game.closing")
                )
            }
            Glide.with(countView.gameIcon)
                .load(bean.gameIcon)
                .error(R.drawable.qmui_icon_notify_error)
                .placeholder(R.drawable.qmui_icon_notify_error)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(countView.gameIcon)
            // This check runs whichever label was shown; 0 or below triggers the queued query.
            if (bean.nextIssueCountDownTime <= 0) {
                GameCounterProvider.queryNextCounterQueued(activity, bean.goodId, bean.nextIssue)
            }
        }
    }
}
