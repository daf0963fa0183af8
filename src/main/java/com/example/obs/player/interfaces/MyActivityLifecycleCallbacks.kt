/*
 * Counts started activities to tell when the app as a whole comes to the foreground or leaves it.
 */
package com.example.obs.player.interfaces

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.drake.channel.sendEvent

/** Sends [AppLifecycle] on the bus when the app's first activity starts and its last one stops. */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    enum class AppLifecycle { ON_START, ON_STOP }

    /**
     * Started activities not yet stopped. Example: A starts (0→1, ON_START), B starts (1→2), A
     * stops (2→1), B stops (1→0, ON_STOP).
     */
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value, so only the step from 0 to 1 sends the event.
        if (started++ == 0) sendEvent(AppLifecycle.ON_START)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) sendEvent(AppLifecycle.ON_STOP)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
