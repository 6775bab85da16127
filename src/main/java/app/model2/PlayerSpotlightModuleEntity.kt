/*
 * Holds one player spotlight card, and as an EmptyPlaceholder subclass it can appear in
 * TicketHolderContentEntity.content. Only socialMediaHandle is nullable.
 */
package app.model2

import androidx.annotation.Keep

@Keep
data class PlayerSpotlightModuleEntity(
    val filter: String,
    val firstName: String,
    val lastName: String,
    val position: String,
    val jerseyNum: String,
    val playerId: Number,
    val facts: String,
    val imageUrl: String,
    val number: String,
    val socialMediaHandle: String?
) : EmptyPlaceholder()
