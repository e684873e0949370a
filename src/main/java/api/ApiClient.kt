package api

import kotlinx.serialization.json.Json
import network.NetworkResponseAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The one Retrofit client; its base URL is the system property [BASE_URL_PROPERTY]. */
object ApiClient {
    const val BASE_URL_PROPERTY = "tgtg.api.baseUrl"

    val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    fun create(
        baseUrl: String = checkNotNull(System.getProperty(BASE_URL_PROPERTY)) { "$BASE_URL_PROPERTY is not set" },
    ): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ApiService::class.java)
}
