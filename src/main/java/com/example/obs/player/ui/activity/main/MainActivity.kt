/*
 * Builds the main screen's tab bar from the child TextViews of R.id.tabs. Each tab is labeled from
 * the language pack, and the selected tab is marked with isSelected. Tab 4 runs the guest handler
 * instead of being selected. onCreate also registers channel-bus handlers for app lifecycle
 * changes and banner messages. It starts loading the poker list and checking for account migration
 * in coroutine scopes, and asks for the overlay permission through XXPermissions. bannerControl
 * stays null until initSocketBannerControl is called. The tip methods show TipDialogs with texts
 * from the language pack.
 */
package com.example.obs.player.ui.activity.main

import android.Manifest
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks.AppLifecycle
import com.example.obs.player.model.Chip
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MainActivity : FragmentActivity() {
    /**
     * Null until initSocketBannerControl runs.
     */
    var bannerControl: SocketBannerControl? = null
    var pokerList: Chip.PokerList? = null
    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabBar = findViewById<ViewGroup>(R.id.tabs)
        // Every child of the tab bar must be a TextView, or this cast throws.
        tabs = List(tabBar.childCount) { tabBar.getChildAt(it) as TextView }
        // Labels use the keys "main.tab.0", "main.tab.1" and so on, in child order.
        tabs.forEachIndexed { index, tab ->
            tab.languageString("main.tab.$index")
            // Tab 4 is the guest's.
            tab.setOnClickListener { if (index == 4) GuestTabClick(this)() else setCurrentItem(index) }
        }
        setCurrentItem(0)
        receiveEvent<AppLifecycle> { AppLifecycleHandler(this@MainActivity)(it) }
        receiveEvent<SocketBannerBean> { BannerMessageHandler(this@MainActivity)(it) }
        // Runs in lifecycleScope, while the migration check below uses a network scope. Both end
        // with the activity.
        lifecycleScope.launch { LoadPokerListTask(this@MainActivity).run(this) }
        scopeNetLife { MigrateAccountCheck(this@MainActivity).run(this) }
        // The overlay permission is requested every time onCreate runs. PermissionInterceptor and
        // PermissionCallback handle the prompt and the result.
        XXPermissions.with(this)
            .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
            .interceptor(PermissionInterceptor(this))
            .request(PermissionCallback(this))
    }

    fun setCurrentItem(index: Int) {
        // Selects exactly the tab at index. An index outside the tabs, such as -1, leaves no tab
        // selected.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    fun initSocketBannerControl() {
        // appOnStart marks the app as in front, so queued messages start showing right away.
        bannerControl = SocketBannerControl(this).apply { appOnStart() }
    }

    /** Tells why the overlay permission is asked for; [block] asks for it on confirm. */
    fun showPermissionRequestTips(block: () -> Unit) {
        TipDialog(this) { binding, dialog ->
            binding.title.languageString("common.hint")
            binding.message.languageString("app.permission.system.window.tips")
            // Replaces TipDialog's default confirm listener. The dialog closes before block runs.
            binding.positive.setOnClickListener {
                dialog.dismiss()
                block()
            }
        }.show()
    }

    fun showTipDialog() {
        // The visitor tip text reaches TipDialogContent inside a Ref.ObjectRef.
        TipDialog(this, TipDialogContent(Ref.ObjectRef<String>().apply { element = languageString("visitor.tips") })).show()
    }
}
