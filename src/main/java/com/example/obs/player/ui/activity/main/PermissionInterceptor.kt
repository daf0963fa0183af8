/*
 * Routes XXPermissions requests through MainActivity so its request tips appear first, and the
 * system request starts only from the callback passed to showPermissionRequestTips.
 */
package com.example.obs.player.ui.activity.main

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor

class PermissionInterceptor(private val mainActivity: MainActivity) : OnPermissionInterceptor {
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        mainActivity.showPermissionRequestTips {
            // Falls back to the interface's default launch, which makes the actual request.
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }
}
