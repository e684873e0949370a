package api

import kotlinx.serialization.json.Json
import network.NetworkResponseAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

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
        .let(::unboxingDirectResults)

    /**
     * Kotlin callers of a suspend function returning Result take a result returned without
     * suspending as unboxed, while Retrofit returns it boxed when the answer came before it suspended.
     */
    private fun unboxingDirectResults(service: ApiService): ApiService =
        Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            val value = try {
                method.invoke(service, *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
            if (value?.javaClass == Result::class.java) Result::class.java.getDeclaredMethod("unbox-impl").invoke(value) else value
        } as ApiService
}
