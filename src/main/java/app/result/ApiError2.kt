/*
 * Error holding a numeric code, 500 by default, and a message.
 */
package app.result

class ApiError2(private val code: Int = 500, val message: String = "Generic error")
