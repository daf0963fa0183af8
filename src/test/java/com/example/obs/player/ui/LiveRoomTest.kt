/*
 * Drives the live-room screen, PlayerVideoSlideActivity and its LiveManager, under Robolectric
 * against canned server answers, one behaviour per test. Tests set the answers they need with
 * serve, send bus events with sendEvent, and then poll with waitFor until the UI reaches the
 * expected state, because requests finish off the main thread. Where a logged-in user is needed,
 * UserConfig.memberId is set directly. Broker traffic is read from the queue that roomMessages
 * returns, and RTC calls are read back from the maps the ZegoExpressEngine records.
 */
package com.example.obs.player.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.sendEvent
import com.example.obs.player.AppTest
import com.example.obs.player.R
import com.example.obs.player.component.data.LiveGameBean
import com.example.obs.player.component.data.LoginStatus
import com.example.obs.player.component.player.live.LiveManager
import com.example.obs.player.component.player.live.NonScrollChatLayoutManager
import com.example.obs.player.component.player.live.NonScrollGiftLayoutManager
import com.example.obs.player.component.player.live.NonScrollBroadcastLayoutManager
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.UserInfoBean
import com.example.obs.player.model.danmu.MyWinBean
import com.example.obs.player.model.event.ChangeLiveRoomEvent
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.service.HeartBeatThread
import com.example.obs.player.ui.activity.live.GameCounterDownObserver
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.ui.dialog.live.AnchorInfoDialog
import com.example.obs.player.ui.dialog.live.FirstTopUpPackDialog
import com.example.obs.player.ui.dialog.live.GameBetDialog
import com.example.obs.player.ui.widget.dialog.WebViewDialog
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.util.concurrent.TimeUnit

class LiveRoomTest : AppTest() {
    /**
     * Enters a room described by the given JSON (anchor 1 by default) and returns that room's
     * LiveManager.
     */
    private fun manager(room: String = """{"anchorId":1}""") = enterRoom(room).mLiveProxy.liveManager

    /**
     * Replaces the into-room answer with one holding a single hover button built from the given
     * JSON. It then reloads the room content from a fresh swiper bean so the button list is
     * rebuilt, waits until the first button is laid out, and taps it.
     */
    private fun PlayerVideoSlideActivity.tapActivityButton(button: String) {
        serve("plr/live/into-room", """{"anchorId":1,"actHoverButton":[$button]}""")
        changeLiveContent(createInitSwiperBean())
        val list = mLiveProxy.roomBinding!!.rvActivity
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
    }

    @Test
    fun swipeEntersTheNextRoomUntilPagingIsTurnedOff() {
        val activity = enterRoom()
        val pager = activity.playerVideoBinding.viewPager
        // Moving the pager one page on must switch from anchor 1 to anchor 2; the wait also needs
        // scrolling enabled again, so the switch has fully settled before the checks below.
        pager.currentItem += 1
        waitFor { activity.currentAnchorId == 2L && pager.scrollEnabled }
        // The switch must leave a SWITCH_LIVE_ROOM entry among the heartbeat thread's pending
        // events.
        assertTrue(HeartBeatEventEnum.SWITCH_LIVE_ROOM.index in HeartBeatThread.pendingEvents)
        // An event on SWIPER_TAG with payload "2" must then turn pager scrolling off.
        sendEvent("2", PlayerVideoSlideActivity.SWIPER_TAG)
        waitFor { !pager.scrollEnabled }
    }

    @Test
    fun withoutTheRoomListTheOpenedRoomIsEntered() {
        val activity = enterRoom()
        // With the room list's answer file deleted, the server answers that path with 404. A swipe
        // can then only reload the open room, which the wait detects through the new gameId g2,
        // while the anchor stays 1.
        data.root.resolve("plr/live/swiper.json").delete()
        serve("plr/live/into-room", """{"anchorId":1,"gameId":"g2"}""")
        activity.playerVideoBinding.viewPager.currentItem += 1
        waitFor { activity.mViewModel.intoRoomDataNew.value!!.data!!.gameId == "g2" }
        assertEquals(1L, activity.currentAnchorId)
    }

    @Test
    fun backToThePreviousRoom() {
        val activity = enterRoom()
        val back = activity.mLiveProxy.roomBinding!!.tvBackRoom
        // Changing to room 7 from inside a room must show the back button. Tapping it must leave
        // anchor 7 current and hide the button again.
        sendEvent(ChangeLiveRoomEvent(7))
        waitFor { back.visibility == View.VISIBLE }
        back.performClick()
        waitFor { activity.currentAnchorId == 7L }
        assertEquals(View.GONE, back.visibility)
    }

    @Test
    fun gameCountdownShowsTheRoomsGameOnly() {
        // 65 seconds show as 01:05. Only the prefix 01:0 is awaited, so a tick down to anything
        // from 01:04 to 01:00 before the check still passes.
        serve("plr/game/counter", """{"goodId":"g1","time":65,"nextIssueCountDownTime":5}""")
        val activity = enterRoom("""{"anchorId":1,"gameId":"g1"}""")
        val time = activity.mLiveProxy.roomBinding!!.countView.timeView
        waitFor { time.text.startsWith("01:0") }
        // Calling the observer directly with a closed-market bean for the room's own game g1 shows
        // the closed text; the next bean, for another game, must leave that text untouched.
        GameCounterDownObserver(activity)(LiveGameBean("g1", isMarketClosed = true, nextIssueCountDownTime = 1))
        assertEquals("Market closed", time.text)
        GameCounterDownObserver(activity)(LiveGameBean("other", time = 9))
        assertEquals("Market closed", time.text)
    }

    @Test
    fun activityButtonOpensItsPageForALoggedInUserOnly() {
        val activity = enterRoom()
        activity.tapActivityButton("""{"jumpModule":1,"jumpUrl":"http://h/p"}""")
        // No member id is set yet, so the tap only toasts; once memberId is set, the same button
        // opens a WebViewDialog on its jumpUrl.
        assertEquals("Please log in first", getTextOfLatestToast())
        UserConfig.memberId = "m1"
        activity.mLiveProxy.roomBinding!!.rvActivity.getChildAt(0).performClick()
        assertEquals("http://h/p", (getLatestDialog() as WebViewDialog).url)
    }

    @Test
    fun redPacketShowsTheDialogOfItsStatus() {
        // The red-packet status answer decides which dialog opens; with this type, the dialog's
        // title must say the user has already taken part.
        serve("plr/red-packet/status", """{"type":"8"}""")
        UserConfig.memberId = "m1"
        enterRoom().tapActivityButton("""{"jumpModule":6}""")
        waitFor { getLatestDialog()?.findViewById<TextView>(R.id.title)?.text == "You have taken part already" }
    }

    @Test
    fun activityGameOpensTheGameItNames() {
        // The game list must contain g1 for the button's gameId to resolve, and the detail answer
        // feeds the GameBetDialog that opens.
        serve("plr/game/list", """[{"gameId":"g1","gameName":"Dice"}]""")
        serve("plr/game/detail", """{"gameName":"Dice"}""")
        UserConfig.memberId = "m1"
        enterRoom().tapActivityButton("""{"jumpModule":8,"gameId":"g1"}""")
        waitFor { getLatestDialog() is GameBetDialog }
    }

    @Test
    fun logoutLeavesTheRoomOnTheBroker() {
        // The queue is taken before entering the room. Logging out member m9 must then publish a
        // leave message on topic live/room/1 within five seconds.
        val messages = roomMessages()
        enterRoom()
        sendEvent(LoginStatus.StatusLogout("m9"))
        waitFor { true }
        assertEquals("""live/room/1 {"type":"leave","memberId":"m9"}""", messages.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun followButtonFollowsTheAnchor() {
        // With subscribe answering true, the tap must hide the follow button and set focusOn in
        // the room data.
        serve("plr/anchor/subscribe", "true")
        with(manager()) {
            binding.btnFollow.performClick()
            waitFor { binding.btnFollow.visibility == View.GONE }
            assertTrue(mViewModel.intoRoomDataNew.value!!.data!!.focusOn)
        }
    }

    @Test
    fun pkOpponentIsFollowedAndUnfollowed() {
        serve("plr/anchor/subscribe", "true")
        serve("plr/anchor/unsubscribe", "true")
        val messages = roomMessages()
        with(manager()) {
            val follow = binding.ivOtherAnchorFlow
            // A PK_START event carrying opponent 5 must show the icon for following the other
            // anchor.
            sendEvent(UserInfoBean("5", "10"), LiveManager.PK_START)
            waitFor { follow.visibility == View.VISIBLE }
            anchorInfoDialog = AnchorInfoDialog(activity, UserInfoBean("5"))
            follow.performClick()
            // Following must set focusOn, raise the fan count to 1, hide the icon and publish a
            // follow message on room 5's topic. Unfollowing must return the count to 0 and show
            // the icon again.
            waitFor { pkUserInfoBean.focusOn && pkUserInfoBean.fansNum == "1" && follow.visibility == View.GONE }
            assertTrue(messages.poll(5, TimeUnit.SECONDS)!!.startsWith("""live/room/5 {"type":"follow""""))
            follow.performClick()
            waitFor { !pkUserInfoBean.focusOn && pkUserInfoBean.fansNum == "0" && follow.visibility == View.VISIBLE }
        }
    }

    @Test
    fun chatUserAudioIsPlayedOverRtc() {
        manager()
        // A CHAT_USER_AUDIO event for stream s1 must start that stream in RTC-only mode and unmute
        // it, as the engine records in playingStreams and mutedStreams.
        sendEvent("s1", LiveManager.CHAT_USER_AUDIO)
        waitFor { true }
        val engine = ZegoExpressEngine.getEngine()!!
        assertEquals(ZegoStreamResourceMode.ONLY_RTC, engine.playingStreams["s1"]!!.resourceMode)
        assertEquals(false, engine.mutedStreams["s1"])
    }

    @Test
    fun firstTopUpPackIsOfferedUnlessUnsuited() {
        // With status 1, the pack is offered in a dialog whose positive button stores it as the
        // top-up package. After the answer changes to status 4, the next tap only toasts.
        serve("plr/gift-package/first-top-up", """{"name":"Pack","status":1}""")
        with(manager()) {
            binding.btnFirstTopUp.performClick()
            waitFor { getLatestDialog() is FirstTopUpPackDialog }
            getLatestDialog().findViewById<View>(R.id.positive).performClick()
            assertEquals("Pack", mViewModel.topUpGiftPackage.value!!.name)
            serve("plr/gift-package/first-top-up", """{"status":4}""")
            binding.btnFirstTopUp.performClick()
            waitFor { getTextOfLatestToast() == "This package is not for you" }
        }
    }

    @Test
    fun pkEndRestoresTheVideo() {
        val video = manager().binding.videoView
        // The video is moved and scaled by hand; a PK_END event must reset its scale to 1 and its
        // translation to 0.
        video.translationX = 40f
        video.scaleY = 2f
        sendEvent(true, LiveManager.PK_END)
        waitFor { video.scaleY == 1f && video.translationX == 0f }
    }

    @Test
    fun messageListsDoNotScroll() = with(manager().binding) {
        assertTrue(rvChat.layoutManager is NonScrollChatLayoutManager)
        assertTrue(rvGift.layoutManager is NonScrollGiftLayoutManager)
        // The broadcast list's layout manager must refuse vertical scrolling, not just be of the
        // right class.
        assertFalse((rvBroadcast.layoutManager as NonScrollBroadcastLayoutManager).canScrollVertically())
    }

    /**
     * Returns the GiftAndToyDialog shown under the given tag, or null when no fragment has that
     * tag or it is of another type.
     */
    private fun LiveManager.dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as? GiftAndToyDialog

    @Test
    fun giftDialogHidesTheControlsWhileShown() = with(manager()) {
        // Opening the gift dialog must hide the controls and select the gift tab; dismissing the
        // dialog must bring the controls back.
        binding.btnGift.performClick()
        waitFor { binding.layoutControls.visibility == View.GONE }
        assertEquals(GiftAndToyDialog.GIFT_ITEM, dialog(GiftAndToyDialog.GIFT_ITEM)!!.currentTab)
        dialog(GiftAndToyDialog.GIFT_ITEM)!!.dismiss()
        waitFor { binding.layoutControls.visibility == View.VISIBLE }
    }

    @Test
    fun toysNeedAnAnchorOnAirWithToysOnShow() = with(manager("""{"anchorId":1,"toyDisplay":true}""")) {
        // Once the anchor is reported offline, the toy button only toasts. Setting the into-room
        // data to its own value emits it again, after which the toy tab must open.
        sendEvent(true, LiveManager.ANCHOR_OFFLINE)
        waitFor { isAnchorDownloaded() }
        binding.btnToy.performClick()
        assertEquals("The anchor is off air", getTextOfLatestToast())
        mViewModel.intoRoomDataNew.value = mViewModel.intoRoomDataNew.value
        binding.btnToy.performClick()
        waitFor { dialog(GiftAndToyDialog.TOY_ITEM)?.currentTab == GiftAndToyDialog.TOY_ITEM }
    }

    @Test
    fun winsAreShownOneAtATime() {
        manager()
        // Two wins sent back to back must be shown one after another, Dice +10 and then Dice +20,
        // with neither dropped.
        sendEvent(MyWinBean("Dice", "10"))
        sendEvent(MyWinBean("Dice", "20"))
        // Reads the text of the first child in the latest dialog's content, or null when there is
        // no dialog or the child is not a TextView.
        val shown = { (getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? TextView)?.text }
        waitFor { shown() == "Dice +10" }
        waitFor { shown() == "Dice +20" }
    }

    @Test
    fun broadcastsAreShownInTheRoom() {
        val manager = manager()
        sendEvent("hello", LiveManager.BROADCAST)
        // The manager's broadcast list must end up holding exactly the one message sent.
        waitFor { manager.broadcasts.messages == listOf("hello") }
    }

    @Test
    fun gameDialogSelectsTheBetTapped() {
        // One group with Big and Small gives one outer row whose inner list holds two bets.
        // Tapping the second bet must make the title show one selected bet: Dice (1).
        serve("plr/game/detail", """{"gameName":"Dice","betTypeGroupDTOList":[{"betTypeGroups":[{"betTypes":[{"name":"Big"},{"name":"Small"}]}]}]}""")
        manager().showGameDialog("g1")
        waitFor { (getLatestDialog() as? GameBetDialog)?.recycler?.childCount == 1 }
        val dialog = getLatestDialog() as GameBetDialog
        val bets = dialog.recycler.getChildAt(0).findViewById<RecyclerView>(R.id.recycler)
        waitFor { bets.childCount == 2 }
        bets.getChildAt(1).performClick()
        assertEquals("Dice (1)", dialog.title.text)
    }
}
