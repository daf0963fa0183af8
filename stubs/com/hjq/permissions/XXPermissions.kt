// Stand-in for the XXPermissions library, which no registry here serves: the members this app
// calls, for the overlay permission that the system's settings grant.
package com.hjq.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}

interface OnPermissionInterceptor {
    fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
        if (Settings.canDrawOverlays(activity)) callback?.onGranted(allPermissions, true)
        else callback?.onDenied(allPermissions, false)
    }
}

class XXPermissions private constructor(private val activity: Activity) {
    private val permissions = mutableListOf<String>()
    private var interceptor: OnPermissionInterceptor = object : OnPermissionInterceptor {}

    fun permission(permission: String) = apply { permissions += permission }

    fun interceptor(interceptor: OnPermissionInterceptor) = apply { this.interceptor = interceptor }

    /** A granted permission is answered at once, else the interceptor asks. */
    fun request(callback: OnPermissionCallback) {
        if (Settings.canDrawOverlays(activity)) callback.onGranted(permissions, true)
        else interceptor.launchPermissionRequest(activity, permissions, callback)
    }

    companion object {
        fun with(activity: Activity) = XXPermissions(activity)

        fun startPermissionActivity(activity: Activity, permission: String) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
        }
    }
}
