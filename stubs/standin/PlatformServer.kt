// Stand-in for the platform's server: answers each request with the file of its path plus ".json"
// in the data folder its caller names (404 for none). Start: PlatformServerKt DATA_DIR [PORT]
package standin

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class PlatformServer(private val dataDir: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            val file = File(dataDir, exchange.requestURI.path.trimStart('/') + ".json")
            val body = if (file.isFile) file.readBytes() else ByteArray(0)
            exchange.sendResponseHeaders(if (file.isFile) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
    val server = PlatformServer(File(args[0]), args.getOrElse(1) { "8080" }.toInt())
    println("Platform server stand-in: ${args[0]} at ${server.url}")
}
