/*
 * Wires the live room's views to the activity's view model and to the event bus when it is built.
 * The constructor sets labels and list layouts and shows the follow button from the room data. It
 * also registers handlers for taps and for bus events: PK start and end, anchor offline, chat
 * audio, wins, dialogs and broadcasts. Network work runs in scopeNetLife on the activity, so it is
 * tied to the activity's lifecycle. The state the handlers share, such as the PK opponent and the
 * offline flag, lives in this object's fields.
 */
package com.example.obs.player.component.player.live

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.channel.eventFlow
import com.drake.channel.receiveEvent
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.subscribeAnchorAsync
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.example.obs.player.model.UserInfoBean
import com.example.obs.player.model.danmu.MyWinBean
import com.example.obs.player.model.event.DialogShowOrDismissEvent
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.live.AnchorInfoDialog
import com.example.obs.player.ui.dialog.live.GameBetDialog
import com.example.obs.player.ui.dialog.live.LiveWinAnimationDialog
import com.example.obs.player.utils.GoodsListProvider
import com.example.obs.player.utils.languageString
import im.zego.zegoexpress.ZegoExpressEngine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** Runs the live room on its views: follows, PK, gifts, toys, games, wins and broadcasts. */
class LiveManager(val activity: PlayerVideoSlideActivity, val binding: LayoutLiveRoomBinding) {
    /**
     * Read through the activity on each access, so it follows the activity's current view model.
     */
    val mViewModel get() = activity.mViewModel
    /** The anchor info on show, if any. */
    var anchorInfoDialog: AnchorInfoDialog? = null
    /**
     * Last PK opponent, taken from a PK_START event.
     */
    var pkUserInfoBean = UserInfoBean()

    /**
     * Empty until the first PK_START event arrives.
     */
    var otherAnchorId = ""
    val liveWinAnimationDialog: LiveWinAnimationDialog? = LiveWinAnimationDialog()
    val broadcasts = RoomMessageAdapter()
    /**
     * Set by ANCHOR_OFFLINE and cleared whenever new room data arrives, so it describes only the
     * current room.
     */
    private var anchorDownloaded = false
    /**
     * Job of the running PK follow request; taps are dropped while it is active.
     */
    private var pkFollow: Job? = null

    init {
        val scope = activity.lifecycleScope
        ZegoExpressEngine.createEngine()
        binding.tvBackRoom.languageString("live.back.room")
        binding.btnGift.languageString("live.gift")
        binding.btnToy.languageString("live.toy")
        binding.btnFirstTopUp.languageString("first.top.up")
        // Chat, gift and broadcast lists use reversed layouts that do not scroll, so item zero,
        // the newest broadcast, sits at the bottom.
        binding.rvChat.layoutManager = NonScrollChatLayoutManager(activity)
        binding.rvGift.layoutManager = NonScrollGiftLayoutManager(activity)
        binding.rvBroadcast.layoutManager = NonScrollBroadcastLayoutManager(activity)
        binding.rvBroadcast.adapter = broadcasts
        binding.rvActivity.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvActivity.adapter = activity.activitySummerAdapter
        // Each new room resets the offline flag and hides the follow button if the anchor is
        // already followed. Null data leaves the button as it was.
        mViewModel.intoRoomDataNew.observe(activity) { response ->
            anchorDownloaded = false
            response.data?.let { binding.btnFollow.setVisible(!it.focusOn) }
        }
        binding.btnFollow.setOnClickListener {
            activity.scopeNetLife {
                // With no room data there is nothing to follow, so the tap does nothing.
                val room = mViewModel.intoRoomDataNew.value?.data ?: return@scopeNetLife
                // await throws on a failed request, so the room is marked followed only after the
                // server accepts.
                subscribeAnchorAsync(this, room.anchorId).await()
                changeAnchorFollowBody(room.copy(focusOn = true))
            }
        }
        // A tap while the last one is still on its way is dropped.
        binding.ivOtherAnchorFlow.setOnClickListener {
            if (pkFollow?.isActive != true) pkFollow = activity.scopeNetLife { changePkAnchorFollowDebounceBody(this) }
        }
        binding.btnFirstTopUp.setOnClickListener { activity.scopeNetLife { showFirstTopUpPack() } }
        binding.btnGift.setOnClickListener { showSendGiftDialog() }
        binding.btnToy.setOnClickListener { ToyInteractionAction(this)() }
        activity.receiveEvent<String>(CHAT_USER_AUDIO) { connectChatUserAudioBody(it) }
        // Stores the opponent and shows its follow icon only if the opponent is not yet followed.
        activity.receiveEvent<UserInfoBean>(PK_START) {
            otherAnchorId = it.anchorId
            pkUserInfoBean = it
            binding.ivOtherAnchorFlow.setVisible(!it.focusOn)
        }
        activity.receiveEvent<Any>(PK_END) {
            // The payload is not read, so any event type is accepted.
            binding.ivOtherAnchorFlow.setVisible(false)
            forceRestoreVideoSizeCheckBody(binding.videoView)
        }
        activity.receiveEvent<Any>(ANCHOR_OFFLINE) { anchorDownloaded = true }
        // One win at a time: the next is taken when the last animation has ended.
        activity.receiveEvent<MyWinBean> {
            // shown is handed to the animation and awaited, so this handler suspends until
            // something completes it.
            val shown = CompletableDeferred<Boolean>()
            showWinAnimation(it, shown)
            shown.await()
        }
        // A dialog being shown hides the control bar, and its dismissal brings the bar back. The
        // cast requires every event on this channel to be a DialogShowOrDismissEvent.
        scope.receiveDialogEvents { binding.layoutControls.setVisible(!(it as DialogShowOrDismissEvent).show) }
        // Only bus events tagged BROADCAST reach the broadcast list, and only their payloads.
        launchBroadcast(eventFlow.filter { it.tag == BROADCAST }.map { it.event }, scope)
    }

    fun languageString(key: String) = com.example.obs.player.utils.languageString(key)

    fun isAnchorDownloaded() = anchorDownloaded

    /**
     * Loads the game's bet menu, then opens the bet dialog. A failed request throws before any
     * dialog is built.
     */
    fun showGameDialog(gameId: String) {
        activity.scopeNetLife {
            val game = Post<GameDetailModel>("/plr/game/detail") { param("gameId", gameId) }.await()
            GameBetDialog(activity, game).show()
        }
    }

    fun showSelectGameDialog() {
        activity.scopeNetLife {
            val games = GoodsListProvider.getGoodsList()
            AlertDialog.Builder(activity)
                .setTitle(languageString("game.select"))
                .setItems(games.map { it.gameName }.toTypedArray()) { _, which -> showGameDialog(games[which].gameId) }
                .show()
        }
    }

    companion object {
        /** Bus tags of the room's messages. */
        const val CHAT_USER_AUDIO = "chat_user_audio"
        const val PK_START = "pk_start"
        const val PK_END = "pk_end"
        const val ANCHOR_OFFLINE = "anchor_offline"
        const val BROADCAST = "broadcast"
    }
}
