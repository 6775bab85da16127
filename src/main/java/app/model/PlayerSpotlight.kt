/*
 * Describes one player profile, with playerId typed as Number and jerseyNum as String.
 */
package app.model

/**
 * Only socialMediaHandle is nullable.
 */
data class PlayerSpotlight(
    val filter: String,val fullName: String,
    val firstName:String,val lastName:String,
    val position: String,val jerseyNum: String,
    val playerId: Number,val facts: String,
    val imageUrl: String,val number: String,
    val socialMediaHandle: String?
)
