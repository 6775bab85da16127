package app.model2

/**
 * The streaming token the backend issues, with the time stamp it was issued at.
 */
data class StreamingToken(
    val token: String,
    val timeStamp: String
)
