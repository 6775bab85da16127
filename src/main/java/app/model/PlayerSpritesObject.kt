/*
 * Holds animated, still and number image strings, flagged when served from cache.
 */
package app.model

data class PlayerSpritesObject(
    val gifImage: String,
    val image: String,
    val isFromCache: Boolean,
    val numberImage: String
)
