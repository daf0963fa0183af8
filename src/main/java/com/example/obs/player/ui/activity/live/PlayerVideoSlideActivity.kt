/*
 * Shows a live room inside a ViewPager of PAGE_COUNT pages. It starts on the middle page so the
 * user can swipe either way for a long time. Each page change compares the new position with the
 * previous one and passes the swipe direction to SwiperScrollHandler. The adapter's pages are
 * empty frames, and mLiveProxy moves the room's content onto whichever page becomes primary.
 * changeLiveContent loads a room's data into mViewModel.intoRoomDataNew, and the observers
 * registered in onCreate react to that. Channel-bus events turn paging on or off, offer a way back
 * to an earlier room and handle logout.
 */
package com.example.obs.player.ui.activity.live

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.drake.channel.receiveEvent
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.component.data.LiveRoomSwiperBean
import com.example.obs.player.component.data.LoginStatus
import com.example.obs.player.component.data.RedPacketStatus
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.databinding.ActivityPlayerVideoBinding
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.event.ChangeLiveRoomEvent
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.ActivityEntity
import com.example.obs.player.vm.GameCounterProvider
import com.example.obs.player.vm.LiveActivityProvider
import com.example.obs.player.vm.LiveRoomViewModel
import com.example.obs.player.vm.LiveSwiperProvider
import kotlinx.coroutines.launch

/** The live room, opened for an anchor id; a swipe pages to the next or previous room. */
class PlayerVideoSlideActivity : FragmentActivity() {
    lateinit var playerVideoBinding: ActivityPlayerVideoBinding
    val mViewModel by lazy { ViewModelProvider(this)[LiveRoomViewModel::class.java] }
    /**
     * Built on first use by LiveProxyFactory. Its roomBinding can be null, and the
     * ChangeLiveRoomEvent handler then ignores the event.
     */
    val mLiveProxy by lazy(LiveProxyFactory(this))
    val activitySummerAdapter by lazy(ActivitySummerAdapterFactory(this))
    /**
     * The anchor whose room is shown. LiveSwiperProvider finds this room in its list by the string
     * form of this id, so it must be updated before each swipe lookup.
     */
    var currentAnchorId = 0L
    /**
     * Kept so that cancelLoadToast can close the loading toast that checkRedPacketForShown shows.
     */
    private var loadToast: Toast? = null
    private var qualityCountDownStart = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerVideoBinding = ActivityPlayerVideoBinding.inflate(layoutInflater)
        setContentView(playerVideoBinding.root)
        // Becomes 0 when the intent has no anchor id.
        currentAnchorId = intent.getLongExtra(ANCHOR_ID, 0)
        playerVideoBinding.viewPager.adapter = PagerAdapterFactory(this)()
        // Page 5000 of 10000, which leaves about 5000 swipes in each direction before the pager
        // reaches an end.
        playerVideoBinding.viewPager.currentItem = START_PAGE
        playerVideoBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The last selected position. For example, moving from 5000 to 5001 gives position >
            // page, so true (up) is passed; moving back to 5000 passes false.
            private var page = START_PAGE

            override fun onPageSelected(position: Int) {
                SwiperScrollHandler(playerVideoBinding, this@PlayerVideoSlideActivity)(position > page)
                page = position
            }
        })
        mViewModel.intoRoomDataNew.observe(this, Observer(IntoRoomStartCounterObserver(this)))
        GameCounterProvider.gameCounter.observe(this, Observer(GameCounterDownObserver(this)))
        LiveActivityProvider.activitySummer.observe(this, Observer(ActivitySummerObserver(this)))
        receiveEvent<String>(SWIPER_TAG) { LiveSwiperEnableObserver(this@PlayerVideoSlideActivity).onSwiper(it) }
        receiveEvent<ChangeLiveRoomEvent> { event ->
            mLiveProxy.roomBinding?.run {
                tvBackRoom.visibility = View.VISIBLE
                // Each new event replaces the listener, so a tap acts on the latest
                // previousAnchorId.
                tvBackRoom.setOnClickListener {
                    lifecycleScope.launch {
                        // Runs in the activity's lifecycle scope and passes the button's current
                        // text along.
                        ChangeLiveRoomAction(this@run, this@PlayerVideoSlideActivity, event)(this, tvBackRoom.text.toString())
                    }
                }
            }
        }
        receiveEvent<LoginStatus.StatusLogout> { LiveRoomLogoutObserver(this@PlayerVideoSlideActivity).onLogout(it) }
        // Fetches the swiper list and enters the opened anchor's room. InitSwiperLivingHandler
        // receives any failure.
        LiveSwiperProvider.initSwiper(this, InitSwiperLivingHandler(this))
    }

    fun changeLiveContent(bean: LiveRoomSwiperBean) {
        // Set before the request so that a swipe lookup made during the request already finds this
        // room. A non-numeric anchorId throws NumberFormatException here.
        currentAnchorId = bean.anchorId.toLong()
        scopeNetLife {
            // Publishing the response triggers IntoRoomStartCounterObserver and every other
            // observer of intoRoomDataNew.
            mViewModel.intoRoomDataNew.value = Post<MicroServerResponse<IntoRoomRefactor>>("/plr/live/into-room") {
                param("anchorId", bean.anchorId)
            }.await()
            // Touch paging is allowed only while the swiper list holds more than one room.
            playerVideoBinding.viewPager.setEnableScroll(LiveSwiperProvider.hasNext())
        }
    }

    /**
     * The swiper bean for the anchor from the intent; a missing extra gives "0".
     */
    fun createInitSwiperBean() = LiveRoomSwiperBean(intent.getLongExtra(ANCHOR_ID, 0).toString())

    /**
     * Safe to call when no toast is showing; calling it twice does nothing extra.
     */
    fun cancelLoadToast() {
        loadToast?.cancel()
        loadToast = null
    }

    fun showRedPacketTypeDialog(entity: ActivityEntity) = showTip("red.packet.not.open")

    fun showOpenRedPacket(entity: ActivityEntity) = showTip("red.packet.open")

    fun showRedPacketParticipated(entity: ActivityEntity) = showTip("red.packet.participated")

    /**
     * Shows a tip whose title comes from the language pack. A missing key gives an empty title.
     */
    private fun showTip(key: String) = TipDialog(this) { binding, _ -> binding.title.languageString(key) }.show()

    /** Asks for the red packet's state in this room, with a loading toast until it answers. */
    fun checkRedPacketForShown(entity: ActivityEntity) {
        // A long toast; cancelLoadToast can end it sooner.
        loadToast = Toast.makeText(this, languageString("common.loading"), Toast.LENGTH_LONG).apply { show() }
        scopeNetLife {
            val status = Post<RedPacketStatus>("/plr/red-packet/status") { param("anchorId", entity.anchorId) }.await()
            // RedPacketStatusHandler decides what to show from the returned status.
            RedPacketStatusHandler(this@PlayerVideoSlideActivity, entity)(status)
        }
    }

    fun openActivityGame(entity: ActivityEntity) {
        // Runs inside a network scope tied to this activity's lifecycle.
        scopeNetLife { OpenActivityGameAction(entity, this@PlayerVideoSlideActivity).run() }
    }

    /**
     * Turns seconds into minutes and seconds: 125 gives "02:05". Minutes have no upper limit, so
     * 3600 gives "60:00".
     */
    fun timeParse(time: Long) = "%02d:%02d".format(time / 60, time % 60)

    /** The new room's video gets the whole quality timeout again. */
    fun resetQualityTimeoutCountDown() {
        qualityCountDownStart = SystemClock.elapsedRealtime()
    }

    inner class PagerAdapter : androidx.viewpager.widget.PagerAdapter() {
        override fun getCount() = PAGE_COUNT

        /**
         * Each page's key object is its own view.
         */
        override fun isViewFromObject(view: View, page: Any) = view === page

        /**
         * Every page starts as an empty FrameLayout that is added to the pager and returned as its
         * key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int) =
            FrameLayout(container.context).also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)

        /**
         * ViewPager calls this for the page on screen, possibly many times for the same page.
         * attach is given that page each time.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) = mLiveProxy.attach(page as ViewGroup)
    }

    companion object {
        /**
         * The intent extra is read as a Long.
         */
        const val ANCHOR_ID = "anchorId"

        /** Bus tag of the paging switch: "2" turns paging off. */
        const val SWIPER_TAG = "live_swiper"
        /**
         * Large enough that swiping in practice never reaches either end.
         */
        private const val PAGE_COUNT = 10000
        private const val START_PAGE = PAGE_COUNT / 2
    }
}
