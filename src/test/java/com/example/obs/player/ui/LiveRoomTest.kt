package com.example.obs.player.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.sendEvent
import com.example.obs.player.AppTest
import com.example.obs.player.component.data.LiveGameBean
import com.example.obs.player.component.data.LoginStatus
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.event.ChangeLiveRoomEvent
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.service.HeartBeatThread
import com.example.obs.player.ui.activity.live.GameCounterDownObserver
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.ui.dialog.live.GameBetDialog
import com.example.obs.player.ui.widget.dialog.WebViewDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class LiveRoomTest : AppTest() {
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
        assertEquals(1L, activity.currentAnchorId)
        pager.currentItem += 1
        waitFor { activity.currentAnchorId == 2L && pager.scrollEnabled }
        assertTrue(HeartBeatEventEnum.SWITCH_LIVE_ROOM.index in HeartBeatThread.pendingEvents)
        sendEvent("2", PlayerVideoSlideActivity.SWIPER_TAG)
        waitFor { !pager.scrollEnabled }
    }

    @Test
    fun withoutTheRoomListTheOpenedRoomIsEntered() {
        val activity = enterRoom()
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
        sendEvent(ChangeLiveRoomEvent(7))
        waitFor { back.visibility == View.VISIBLE }
        back.performClick()
        waitFor { activity.currentAnchorId == 7L }
        assertEquals(View.GONE, back.visibility)
    }

    @Test
    fun gameCountdownShowsTheRoomsGameOnly() {
        serve("plr/game/counter", """{"goodId":"g1","time":65,"nextIssueCountDownTime":5}""")
        val activity = enterRoom()
        val count = activity.mLiveProxy.roomBinding!!.countView
        waitFor { count.timeView.text.isNotEmpty() }
        assertTrue(count.timeView.text.startsWith("01:0"))
        GameCounterDownObserver(activity)(LiveGameBean("g1", isMarketClosed = true))
        assertEquals("Market closed", count.timeView.text)
        GameCounterDownObserver(activity)(LiveGameBean("other", time = 9))
        assertEquals("Market closed", count.timeView.text)
    }

    @Test
    fun activityButtonOpensItsPageForALoggedInUserOnly() {
        val activity = enterRoom()
        activity.tapActivityButton("""{"jumpModule":1,"title":"Web","jumpUrl":"http://h/p"}""")
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast())
        UserConfig.memberId = "m1"
        activity.mLiveProxy.roomBinding!!.rvActivity.getChildAt(0).performClick()
        assertEquals("http://h/p", (ShadowDialog.getLatestDialog() as WebViewDialog).url)
        UserConfig.memberId = ""
    }

    @Test
    fun redPacketShowsTheDialogOfItsStatus() {
        serve("plr/red-packet/status", """{"type":"8"}""")
        UserConfig.memberId = "m1"
        enterRoom().tapActivityButton("""{"jumpModule":6}""")
        waitFor { ShadowDialog.getLatestDialog() is TipDialog }
        val title = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.example.obs.player.R.id.title)
        assertEquals("You have taken part already", title.text)
        UserConfig.memberId = ""
    }

    @Test
    fun activityGameOpensTheGameItNames() {
        serve("plr/game/list", """[{"gameId":"g1","gameName":"Dice"}]""")
        serve("plr/game/detail", """{"gameName":"Dice"}""")
        UserConfig.memberId = "m1"
        enterRoom().tapActivityButton("""{"jumpModule":8,"gameId":"g1"}""")
        waitFor { ShadowDialog.getLatestDialog() is GameBetDialog }
        UserConfig.memberId = ""
    }

    @Test
    fun logoutLeavesTheRoomOnTheBroker() {
        val messages = roomMessages()
        enterRoom()
        sendEvent(LoginStatus.StatusLogout("m9"))
        waitFor { true }
        assertEquals("""live/room/1 {"type":"leave","memberId":"m9"}""", messages.poll(5, TimeUnit.SECONDS))
    }
}
