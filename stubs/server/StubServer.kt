// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that answers each
// path the services call with the JSON file of that name beside this one (GET /home answers home.json), and a
// path with an extension with the file of its own name (GET /flag.png answers flag.png, a placeholder flag).
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection

class StubServer {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val file = if ('.' in path) path else "$path.json"
            val body = StubServer::class.java.getResourceAsStream("/server$file")?.readBytes()
            exchange.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(path) ?: "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
    }

    /** Starts answering and gives the base URL to point the app at. */
    fun start(): String {
        server.start()
        return "http://${server.address.hostString}:${server.address.port}/"
    }

    fun stop() = server.stop(0)
}
