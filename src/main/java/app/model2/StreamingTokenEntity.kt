/*
 * Pairs a streaming token with its timestamp, both kept as text.
 */
package app.model2

data class StreamingTokenEntity(
    val token:String,
    val timeStamp:String
)
