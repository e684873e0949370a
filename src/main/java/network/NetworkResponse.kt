/*
 * Plugs into Retrofit so that suspend API calls give a Kotlin Result instead of throwing, and so
 * that a literal JSON null body decodes to null. The call adapter factory takes only calls whose
 * declared result is Result<T>, tells Retrofit to decode the body as T, and wraps each Call in
 * ResultCall. ResultCall delivers every outcome as a successful Retrofit response. A 2xx body
 * becomes success. A non-2xx status becomes a failure carrying an ApiException with the status and
 * the server's error code. A transport failure becomes a failure holding that throwable. The
 * converter factory peeks at the body, so the next converter still reads it from the start.
 */
package network

import api.ApiException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** What every backend call returns: the decoded body, or the ApiException / I/O exception. */
typealias NetworkResponse<T> = Result<T>

/** Makes each suspend ApiService call return a NetworkResponse instead of throwing. */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    // Retrofit presents a suspend function returning Result<T> as Call<Result<T>>; returning null
    // for any other shape lets the next factory handle it.
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != Result::class.java) return null
        // For Call<Result<User>>, bodyType is User, the type the converters must decode.
        val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    // Wraps a call so its callers only ever see successful responses whose body is the Result;
    // cancel, clone, the state queries, the request and the timeout all pass straight to the
    // wrapped call.
    private class ResultCall<T>(private val delegate: Call<T>) : Call<Result<T>> {

        /**
         * Both outcomes go to onResponse, so the suspend caller resumes with a Result instead of
         * an exception; passing this@ResultCall keeps the reported call the one the caller
         * enqueued.
         */
        override fun enqueue(callback: Callback<Result<T>>) = delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            // Network and body-conversion failures arrive here, for example an IOException when
            // offline, and become a failed Result.
            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
            }
        })

        /**
         * Here the wrapped call's own exceptions, such as an IOException, propagate instead of
         * becoming a failed Result.
         */
        override fun execute(): Response<Result<T>> = Response.success(toResult(delegate.execute()))
        /**
         * Clones the wrapped call too, so the copy can run on its own.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()

        /**
         * A 2xx response with no body, such as 204, gives a success that holds null.
         */
        private fun toResult(response: Response<T>): Result<T> {
            @Suppress("UNCHECKED_CAST")
            if (response.isSuccessful) return Result.success(response.body() as T)
            // The error body is read once here; a 404 whose body is
            // {"errors":[{"code":"NOT_FOUND"}]} gives an ApiException built from 404 and
            // "NOT_FOUND".
            val error = response.errorBody()?.string()
            return Result.failure(ApiException(response.code(), error?.let(::errorCode)))
        }

        /** The server sends its error as {"errors":[{"code":"..."}]}. */
        private fun errorCode(body: String): String? = runCatching {
            // A missing key, an empty array, a non-object element or malformed JSON throws inside
            // runCatching, so the code becomes null and only the status describes the error.
            Json.parseToJsonElement(body).jsonObject["errors"]!!.jsonArray[0].jsonObject["code"]!!.jsonPrimitive.content
        }.getOrNull()
    }
}

/** Reads a JSON null answer (a call that may answer null, such as getInvitationByOrder) as null; other answers go on. */
class NullBodyConverterFactory : Converter.Factory() {
    /**
     * Looks up the next converter for this type, skipping this factory, so the real decoding stays
     * with the factory registered after it.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // peek reads a copy of the buffered source and leaves the body unread for the next
        // converter; surrounding whitespace is trimmed, so " null " also maps to null.
        return Converter<ResponseBody, Any?> { body -> if (body.source().peek().readUtf8().trim() == "null") null else next.convert(body) }
    }
}
