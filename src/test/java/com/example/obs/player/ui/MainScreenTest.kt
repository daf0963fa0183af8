/*
 * Checks the main screen under Robolectric: the in-app banner, the guest tab, the chip list, the
 * platform migration check and the overlay permission flow. Each test fixes overlay permission,
 * config fields and server answers, then builds MainActivity through a full setup. Events go over
 * the Channel bus, and waitFor polls until the expected state appears.
 */
package com.example.obs.player.ui

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.drake.channel.sendEvent
import com.example.obs.player.AppTest
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks.AppLifecycle
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.main.PermissionCallback
import com.example.obs.player.ui.activity.migrate.PlatformMigrateActivity
import com.example.obs.player.ui.dialog.base.TipDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

class MainScreenTest : AppTest() {
    /**
     * Overlay permission is set in the settings shadow before the activity is built, because
     * permission requests read Settings.canDrawOverlays; with it off, setup creates no banner
     * control until the tips are accepted.
     */
    private fun start(overlay: Boolean = true): MainActivity {
        ShadowSettings.setCanDrawOverlays(overlay)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun bannerShowsMessagesWhileTheAppIsInFront() {
        val banner = start().bannerControl!!.banner
        // Once ON_STOP puts the app in the background, a banner message sent by a logged-in user
        // stays hidden; it is shown after ON_START.
        sendEvent(AppLifecycle.ON_STOP)
        UserConfig.memberId = "m1"
        sendEvent(SocketBannerBean("hello"))
        waitFor { true }
        assertEquals(View.GONE, banner.visibility)
        sendEvent(AppLifecycle.ON_START)
        waitFor { banner.text == "hello" }
    }

    @Test
    fun bannerDropsMessagesWithoutALogin() {
        UserConfig.memberId = ""
        val banner = start().bannerControl!!.banner
        sendEvent(SocketBannerBean("hello"))
        waitFor { true }
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun guestTabChecksTheVisitorOnce() {
        // With the guest and first-login flags on and the visitor check answering true, tapping
        // the fifth tab must show a TipDialog, still select the tab and clear isGuestFirst.
        serve("plr/grcen/players/is-visitor", """{"result":true}""")
        AppConfig.isGuestLogin = true
        AppConfig.onceLogin = true
        val tab = start().findViewById<ViewGroup>(R.id.tabs).getChildAt(4)
        tab.performClick()
        waitFor { ShadowDialog.getLatestDialog() is TipDialog }
        assertTrue(tab.isSelected)
        assertFalse(AppConfig.isGuestFirst)
    }

    @Test
    fun pokerListLoadsForThePriceMethod() {
        serve("plr/chips/list", """[{"amount":10},{"amount":50}]""")
        // After the VND price method is chosen, the chip answer must load into pokerList as
        // amounts 10 and 50, in order.
        UserConfig.selectedPriceMethod = UserConfig.PriceMethod("VND")
        val activity = start()
        waitFor { activity.pokerList != null }
        assertEquals(listOf(10L, 50L), activity.pokerList!!.chips.map { it.amount })
    }

    @Test
    fun migrationOpensThePlatformsOnlyWhenThereAreSome() {
        serve("plr/migrate-data/check", """[{"platformName":"P1"}]""")
        val activity = start()
        // peek leaves the started intent in place, so the next line can take it with
        // nextStartedActivity; a second activity, built with an empty platform list, must start
        // nothing.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PlatformMigrateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        serve("plr/migrate-data/check", "[]")
        val other = start()
        waitFor { true }
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun overlayPermissionIsAskedAfterTheTips() {
        // With overlays refused, setup shows the tips and no banner control. Accepting the tips
        // creates the control and toasts. A denial marked doNotAskAgain must then open the system
        // overlay settings.
        val activity = start(overlay = false)
        assertNull(activity.bannerControl)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        assertNotNull(activity.bannerControl)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        PermissionCallback(activity).onDenied(emptyList(), true)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }
}
