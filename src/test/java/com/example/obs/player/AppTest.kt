package com.example.obs.player

import android.content.Intent
import android.os.Looper
import com.drake.net.NetConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import org.eclipse.paho.client.mqttv3.MqttClient
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PlatformServer
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** Runs the app against the platform-server stand-in, on data each test gives it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val data = TemporaryFolder()
    private lateinit var server: PlatformServer

    @Before
    fun startServer() {
        server = PlatformServer(data.root)
        NetConfig.host = server.url
        UserConfig.memberId = ""
    }

    @After
    fun stopServer() = server.stop()

    /** [path] answers success with [json] as data. */
    fun serve(path: String, json: String) =
        File(data.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText("""{"code":200,"data":$json}""")

    /** Runs the main looper 10 ms a step until [done]. */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Opens the room of anchor 1 of the rooms 1 and 2. */
    fun enterRoom(room: String = """{"anchorId":1,"gameId":"g1"}"""): PlayerVideoSlideActivity {
        serve("plr/live/swiper", """[{"anchorId":"1"},{"anchorId":"2"}]""")
        serve("plr/live/into-room", room)
        val intent = Intent().putExtra(PlayerVideoSlideActivity.ANCHOR_ID, 1L)
        val activity = Robolectric.buildActivity(PlayerVideoSlideActivity::class.java, intent).setup().get()
        waitFor { activity.mViewModel.intoRoomDataNew.value != null }
        return activity
    }

    /** What the broker gets on the rooms' topics from now on. */
    fun roomMessages() = LinkedBlockingQueue<String>().also { messages ->
        MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), null).apply {
            connect()
            subscribe("live/room/#") { topic, message -> messages.add("$topic ${String(message.payload)}") }
        }
    }
}
