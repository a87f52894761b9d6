// Stand-in for the app's backend and for Baidu AI: one HTTP server on 127.0.0.1 that answers the
// backend calls (Backend.kt), the Baidu AI calls under /baidu/ (BaiduAi.kt) and serves the web
// pages under /pages/ (agreement, privacy, contact, refund, pay pages). Plain JVM, no Android.
package stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object StubServer {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    internal val gson = GsonBuilder().disableHtmlEscaping().create()

    /** Folder of server-config.json and pages/ (system property stubserver.dir overrides). */
    internal val dir: File
        get() = File(System.getProperty("stubserver.dir") ?: "stubs/stubserver")

    /** Starts the server on 127.0.0.1:port. */
    @JvmStatic
    @Synchronized
    fun start(port: Int) {
        check(server == null) { "stub server already running" }
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        httpServer.createContext("/") { exchange -> handle(exchange, port) }
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "stubserver").apply { isDaemon = true }
        }
        httpServer.executor = pool
        httpServer.start()
        server = httpServer
        executor = pool
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Makes a user a member. Only a test calls this: no request to the server ever does. */
    @JvmStatic
    fun setMember(userId: String) {
        Backend.setMember(userId)
    }

    private fun handle(exchange: HttpExchange, port: Int) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            val base = "http://127.0.0.1:$port/"
            when {
                path.startsWith("baidu/") -> BaiduAi.handle(exchange, path.removePrefix("baidu/"))
                path.startsWith("pages/") -> page(exchange, path.removePrefix("pages/"))
                else -> Backend.handle(exchange, path, base)
            }
        } catch (e: Exception) {
            respond(exchange, 500, "text/plain; charset=utf-8", e.toString().toByteArray())
        } finally {
            exchange.close()
        }
    }

    private fun page(exchange: HttpExchange, name: String) {
        val file = File(dir, "pages/$name")
        if (!name.matches(Regex("[a-z_]+\\.html")) || !file.isFile) {
            respond(exchange, 404, "text/plain; charset=utf-8", "not found".toByteArray())
        } else {
            respond(exchange, 200, "text/html; charset=utf-8", file.readBytes())
        }
    }

    internal fun respond(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    internal fun respondJson(exchange: HttpExchange, status: Int, value: Any) {
        respond(exchange, status, "application/json; charset=utf-8", gson.toJson(value).toByteArray())
    }

    /** Query or form-encoded parameters. */
    internal fun params(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
