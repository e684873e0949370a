/* Stand-in backend (see StubBackend.kt): the discover, item, favourite and hidden-store endpoints. */
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal fun JsonElement?.str(key: String) = (this as? JsonObject)?.get(key)?.jsonPrimitive?.content
internal fun JsonObject.itemId() = this["information"].str("itemId")
private fun items(list: List<JsonObject>) = buildJsonObject { put("items", JsonArray(list)) }

internal fun StubBackend.discoverEndpoints() {
    val emptyObject = JsonObject(emptyMap())
    // A FAVORITES bucket holds the items that are favourites now.
    fun filled(bucket: JsonObject) = if (bucket.str("displayType") != "FAVORITES") bucket
        else JsonObject(bucket + ("items" to JsonArray(collection("items").filter { it["favorite"].toString() == "true" })))

    route("POST", "/api/discover/v1/") { call ->
        val supported = call.body!!.jsonObject["supportedBuckets"]!!.jsonArray.map { it.jsonObject }
        val buckets = collection("buckets").filter { b ->
            supported.any { s ->
                s.str("bucketType") == b.str("bucketType") &&
                    (s["displayTypes"] as? JsonArray)?.any { it.jsonPrimitive.content == b.str("displayType") } != false
            }
        }
        buildJsonObject { put("discoverBuckets", JsonArray(buckets.map(::filled))) }
    }
    route("POST", "/api/discover/v1/bucket") { call ->
        val body = call.body!!.jsonObject
        val bucket = collection("buckets").find { it.str("displayType") == body.str("fillerType") }
            ?: throw StubBackend.Failure(404, "BUCKET_NOT_FOUND")
        val page = body["paging"]!!.jsonObject
        val size = page["size"]!!.jsonPrimitive.int
        val items = (filled(bucket)["items"] as? JsonArray).orEmpty().drop(page["page"]!!.jsonPrimitive.int * size).take(size)
        buildJsonObject { put("bucket", JsonObject(bucket + ("items" to JsonArray(items)))) }
    }

    fun listed(call: StubBackend.Call) =
        collection("items").filter { call.body.str("favoritesOnly") != "true" || it["favorite"].toString() == "true" }
    route("POST", "/api/item/v8/") { items(listed(it)) }
    route("POST", "/api/item/v8/count/") { JsonPrimitive(listed(it).size) }
    route("POST", "/api/item/v8/recommendations") { call ->
        items(collection("items").filter { it["favorite"].toString() != "true" }.take(call.body.str("limit")!!.toInt()))
    }
    route("POST", "/api/itemmap/v1/clusters") {
        val clusters = collection("items").groupBy { it["store"].str("storeId") ?: "" }.map { (store, list) ->
            buildJsonObject { put("storeId", store); put("itemCount", list.size) }
        }
        buildJsonObject { put("clusters", JsonArray(clusters)) }
    }

    route("POST", "/api/manufactureritem/v1/") { items(collection("manufacturerItems")) }
    route("POST", "/api/manufactureritem/v2/") { call ->
        val query = call.body.str("searchQuery").orEmpty()
        val listed = items(collection("manufacturerItems").filter { it["information"].str("name").orEmpty().contains(query, ignoreCase = true) })
        JsonObject(listed + ("elements" to JsonArray(collection("manufacturerElements"))))
    }

    route("POST", "/api/user/favorite/v1/([^/]+)/update") { call ->
        val items = collection("items")
        val index = items.indexOfFirst { it.itemId() == call.params[0] }.takeIf { it >= 0 }
            ?: throw StubBackend.Failure(404, "ENTITY_NOT_FOUND")
        items[index] = JsonObject(items[index] + ("favorite" to JsonPrimitive(call.body.str("isFavorite") == "true")))
        emptyObject
    }

    route("POST", "/api/hiddenstore/v2/remove") { call ->
        collection("hiddenStores").removeAt(find("hiddenStores", "storeId", call.body.str("storeId")!!))
        emptyObject
    }
    route("POST", "/api/hiddenstore/v2/unlock") { call ->
        val stores = collection("hiddenStores")
        val index = find("hiddenStores", "code", call.body.str("code")!!)
        stores[index] = JsonObject(stores[index] + ("unlocked" to JsonPrimitive(true)))
        stores[index]
    }
}
