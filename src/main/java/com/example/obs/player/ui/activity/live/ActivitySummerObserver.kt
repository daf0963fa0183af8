/*
 * Forwards each ActivitySummer update to the activity's shared ActivitySummerAdapter, but only
 * while the live proxy holds a room binding; otherwise the update is dropped.
 */
package com.example.obs.player.ui.activity.live

import com.example.obs.player.adapter.ActivitySummerAdapter
import com.example.obs.player.vm.ActivitySummer

class ActivitySummerObserver(private val activity: PlayerVideoSlideActivity)
    : (ActivitySummer) -> Unit {
    override fun invoke(activitySummer: ActivitySummer) {
        activity.mLiveProxy.roomBinding?.run {
            val adapter: ActivitySummerAdapter = activity.activitySummerAdapter
            adapter.refreshActivitySummer(activitySummer)
        }
    }
}
