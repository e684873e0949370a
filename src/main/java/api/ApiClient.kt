package api

import kotlinx.serialization.json.Json
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import network.NetworkResponseAdapterFactory
import network.NullBodyConverterFactory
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
        .addConverterFactory(NullBodyConverterFactory())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ApiService::class.java)
        .let { retrofitApi ->
            Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
                try {
                    directReturn(method.invoke(retrofitApi, *args.orEmpty()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            } as ApiService
        }

    private val unbox = Result::class.java.getDeclaredMethod("unbox-impl")

    /**
     * A suspend call that finishes without suspending hands its NetworkResponse straight back, and
     * Kotlin callers then take the returned value as the Result's inner value (boxed again by the
     * caller); after a suspension they take the Result itself. So a direct return is unboxed here.
     */
    private fun directReturn(value: Any?): Any? = if (value is Result<*>) unbox.invoke(value) else value
}
