// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that answers each
// path the services call with the JSON file of that name beside this one (GET /home answers home.json).
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class StubServer {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange ->
            val body = StubServer::class.java.getResourceAsStream("/server${exchange.requestURI.path}.json")?.readBytes()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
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
