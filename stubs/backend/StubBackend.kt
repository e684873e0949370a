/*
 * Stand-in for the app's backend, which can't be had here: a small in-memory HTTP server on
 * 127.0.0.1 that loads its state from a JSON data file ({"rewards": [...], ...}) and answers each
 * endpoint that a job uses from that state and the request. Each area's endpoints are in a file
 * of their own beside this one (RewardsEndpoints.kt, ...).
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubBackend(dataFile: File) : AutoCloseable {

    /** One request: its path parameters, its JSON body (or null) and its headers. */
    class Call(val params: List<String>, val body: JsonElement?, val headers: Map<String, String?>)

    /** An answer: status and JSON body. */
    class Reply(val status: Int, val body: JsonElement)

    /** An HTTP error whose body carries the error code, as the real server sends it. */
    class Failure(val status: Int, val code: String) : Exception(code)

    private class Route(val method: String, val path: Regex, val handler: (Call) -> JsonElement)

    /** The data file's collections by name, changed by the requests. */
    val state: MutableMap<String, MutableList<JsonObject>> = Json.parseToJsonElement(dataFile.readText())
        .jsonObject.mapValuesTo(mutableMapOf()) { (_, v) -> (v as JsonArray).map { it.jsonObject }.toMutableList() }

    private val routes = mutableListOf<Route>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        rewardsEndpoints()
        invitationEndpoints()
        discoverEndpoints()
        dispatcherEndpoints()
        checkoutEndpoints()
        orderEndpoints()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun route(method: String, path: String, handler: (Call) -> JsonElement) {
        routes += Route(method, Regex(path), handler)
    }

    fun collection(name: String): MutableList<JsonObject> = state.getOrPut(name) { mutableListOf() }

    /** The element of [name] whose [key] is [id], or a 404 ENTITY_NOT_FOUND. */
    fun find(name: String, key: String, id: String): Int =
        collection(name).indexOfFirst { (it[key] as? JsonPrimitive)?.content == id }
            .takeIf { it >= 0 } ?: throw Failure(404, "ENTITY_NOT_FOUND")

    @Synchronized
    private fun dispatch(method: String, path: String, call: (List<String>) -> Call): Reply {
        for (route in routes) {
            val match = route.path.matchEntire(path) ?: continue
            if (route.method != method) continue
            return try {
                Reply(200, route.handler(call(match.groupValues.drop(1))))
            } catch (e: Failure) {
                Reply(e.status, errorBody(e.code))
            }
        }
        return Reply(404, errorBody("NOT_FOUND"))
    }

    private fun answer(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().decodeToString()
        val reply = dispatch(exchange.requestMethod, exchange.requestURI.rawPath) { params ->
            Call(
                params.map { URLDecoder.decode(it, "UTF-8") },
                text.takeIf { it.isNotBlank() }?.let(Json::parseToJsonElement),
                exchange.requestHeaders.mapValues { it.value.firstOrNull() },
            )
        }
        val bytes = reply.body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun errorBody(code: String) = buildJsonObject { putJsonArray("errors") { add(buildJsonObject { put("code", code) }) } }

    override fun close() = server.stop(0)
}
