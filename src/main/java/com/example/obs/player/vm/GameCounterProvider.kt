/*
 * Gets the countdown of the room's game from the server once, then counts it down locally each
 * second. Every value is published to gameCounter until nextIssueCountDownTime reaches zero. Only
 * one countdown job runs at a time, because each query cancels the previous one. The job runs in
 * the activity's network scope, so it also ends with that activity. queriedIssue makes sure each
 * next round is requested only once.
 */
package com.example.obs.player.vm

import androidx.lifecycle.MutableLiveData
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.component.data.LiveGameBean
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** The countdown of the room's game, a tick a second until the round ends. */
object GameCounterProvider {
    val gameCounter = MutableLiveData<LiveGameBean>()
    private var ticking: Job? = null
    private var queriedIssue: String? = null

    fun startCounter(activity: PlayerVideoSlideActivity, gameId: String, intoRoom: IntoRoomRefactor?) {
        // Asks for the current round without naming an issue.
        query(activity, gameId, null)
    }

    /** Asks for the round [nextIssue] once, however often its countdown is seen at zero. */
    fun queryNextCounterQueued(activity: PlayerVideoSlideActivity, goodId: String, nextIssue: String) {
        // Seeing the same round at zero again, for example "20" twice, sends no second request.
        if (queriedIssue == nextIssue) return
        queriedIssue = nextIssue
        query(activity, goodId, nextIssue)
    }

    private fun query(activity: PlayerVideoSlideActivity, gameId: String, issue: String?) {
        // Stops the old countdown so that two jobs never write to gameCounter at the same time.
        ticking?.cancel()
        ticking = activity.scopeNetLife {
            var bean = Post<LiveGameBean>("/plr/game/counter") {
                param("gameId", gameId)
                issue?.let { param("issue", it) }
            }.await()
            while (true) {
                gameCounter.value = bean
                // The zero value is still published before the loop stops, so observers see that
                // the round has ended.
                if (bean.nextIssueCountDownTime <= 0) break
                delay(1000)
                // time is counted down as well but never drops below 0. For example, time 1 with
                // countdown 3 becomes 0 and 2, then 0 and 1.
                bean = bean.copy(
                    time = (bean.time - 1).coerceAtLeast(0),
                    nextIssueCountDownTime = bean.nextIssueCountDownTime - 1
                )
            }
        }
    }
}
