package com.example.obs.player

import android.os.Looper
import com.drake.net.NetConfig
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PlatformServer
import java.io.File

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
    }

    @After
    fun stopServer() = server.stop()

    /** The server answers [path] with success and [json] as its data. */
    fun serve(path: String, json: String) =
        File(data.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText("""{"code":200,"data":$json}""")

    /** Runs the main looper until [done], while requests finish on their threads. */
    fun waitFor(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
