package app.network

/**
 * Status codes for API responses
 */
object StatusCodes {
    /**
     * 200-299
     */
    val successStatusCodes = (200..299).toList().toIntArray()

    /**
     * Timeout and service unavailable status codes
     */
    val retryStatusCodes = intArrayOf(408, 504, 503)
}
