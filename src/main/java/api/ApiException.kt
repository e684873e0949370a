package api

/** A backend answer outside 2xx: its HTTP status and the error code that the server sends. */
class ApiException(
    val httpStatus: Int,
    val errorCode: String?,
) : Exception("HTTP $httpStatus ${errorCode.orEmpty()}".trim())
