/*
 * Forwards app start and stop events to the activity's banner control, ignores every other
 * lifecycle value, and does nothing while bannerControl is null.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks.AppLifecycle

class AppLifecycleHandler(private val activity: MainActivity) {
    operator fun invoke(lifecycle: AppLifecycle) {
        when (lifecycle) {
            AppLifecycle.ON_START -> activity.bannerControl?.appOnStart()
            AppLifecycle.ON_STOP -> activity.bannerControl?.appOnStop()
            else -> {}
        }
    }
}
