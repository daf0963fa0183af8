/*
 * Handles a permission result for MainActivity: a permanent denial opens system settings,
 * otherwise setup continues.
 */
package com.example.obs.player.ui.activity.main

import android.Manifest
import com.drake.tooltip.toast
import com.example.obs.player.utils.languageString
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionCallback(private val mainActivity: MainActivity) : OnPermissionCallback {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // On permanent denial only the settings page opens; initSocketBannerControl is not called
        // on this path.
        if (doNotAskAgain) {
            //有权限被拒绝，并且同意不再询问，则跳转到系统权限设置页面开启
            XXPermissions.startPermissionActivity(
                mainActivity,
                Manifest.permission.SYSTEM_ALERT_WINDOW
            )
        } else {
            toast(languageString("app.permission.system.window.hint"))
            // Setup goes on without the permission once the localized hint has been shown.
            mainActivity.initSocketBannerControl()
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        mainActivity.initSocketBannerControl()
    }
}
