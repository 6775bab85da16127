/*
 * Pairs a streaming token with its timestamp, both kept as plain strings.
 */
package app.model

data class StreamingTokenObject (
    val token: String,
    val timeStamp : String
)
