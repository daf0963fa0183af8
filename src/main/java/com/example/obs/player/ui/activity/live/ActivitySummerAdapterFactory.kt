package com.example.obs.player.ui.activity.live

import com.example.obs.player.adapter.ActivitySummerAdapter

/**
 * 夏日活动 Adapter 工厂
 * @param activity 宿主直播 Activity
 * @return 夏日活动 Adapter
 */
class ActivitySummerAdapterFactory(private val activity: PlayerVideoSlideActivity) : () -> ActivitySummerAdapter {
    override fun invoke(): ActivitySummerAdapter {
        // Each call builds a new adapter, and item taps go through ActivityClickHandler.
        return ActivitySummerAdapter(activity, CurrentAnchorIdProvider(activity)).apply {
            setActivityListener(ActivityClickHandler(activity))
        }
    }
}
