package com.example.obs.player.ui

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.example.obs.player.AppTest
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks.AppLifecycle
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.main.PermissionCallback
import com.example.obs.player.ui.activity.migrate.PlatformMigrateActivity
import com.example.obs.player.ui.dialog.base.TipDialog
import com.drake.channel.sendEvent
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

class MainScreenTest : AppTest() {
    private fun start(overlay: Boolean = true): MainActivity {
        ShadowSettings.setCanDrawOverlays(overlay)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun bannerShowsMessagesOnlyWhileTheAppIsInFrontAndForALoggedInUser() {
        val activity = start()
        val banner = activity.bannerControl!!.banner
        sendEvent(SocketBannerBean("dropped"))
        waitFor { true }
        UserConfig.memberId = "m1"
        sendEvent(AppLifecycle.ON_STOP)
        sendEvent(SocketBannerBean("hello"))
        waitFor { true }
        assertEquals(View.GONE, banner.visibility)
        sendEvent(AppLifecycle.ON_START)
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals("hello", banner.text)
        UserConfig.memberId = ""
    }

    @Test
    fun guestTabChecksTheVisitorOnceAndShowsTheTip() {
        serve("plr/grcen/players/is-visitor", """{"result":true}""")
        AppConfig.isGuestLogin = true
        AppConfig.onceLogin = true
        val activity = start()
        activity.findViewById<android.view.ViewGroup>(com.example.obs.player.R.id.tabs).getChildAt(4).performClick()
        waitFor { ShadowDialog.getLatestDialog() is TipDialog }
        assertFalse(AppConfig.isGuestFirst)
        assertTrue(activity.findViewById<android.view.ViewGroup>(com.example.obs.player.R.id.tabs).getChildAt(4).isSelected)
        AppConfig.isGuestLogin = false
    }

    @Test
    fun pokerListLoadsForThePriceMethod() {
        serve("plr/chips/list", """[{"amount":10},{"amount":50}]""")
        UserConfig.selectedPriceMethod = UserConfig.PriceMethod("VND")
        val activity = start()
        waitFor { activity.pokerList != null }
        assertEquals(listOf(10L, 50L), activity.pokerList!!.chips.map { it.amount })
        UserConfig.selectedPriceMethod = UserConfig.PriceMethod("")
    }

    @Test
    fun migrationOpensThePlatformsOnlyWhenThereAreSome() {
        serve("plr/migrate-data/check", """[{"platformName":"P1"}]""")
        val activity = start()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PlatformMigrateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        serve("plr/migrate-data/check", "[]")
        val other = start()
        waitFor { true }
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun overlayPermissionIsAskedAfterTheTips() {
        val activity = start(overlay = false)
        assertNull(activity.bannerControl)
        val tips = ShadowDialog.getLatestDialog() as TipDialog
        tips.findViewById<View>(com.example.obs.player.R.id.positive).performClick()
        assertNotNull(activity.bannerControl)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        PermissionCallback(activity).onDenied(emptyList(), true)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }
}
