package app.tickets

/**
 * Immutable ticket record; the nullable fields are the ids, the link, and the image URLs.
 */
data class TicketData(
    val isPurchased: Boolean,
    val date: String,
    val title: String,
    val subtitle: String,
    val eventId: String?,
    val gameId: String?,
    val ticketProviderId: String?,
    val url: String?,
    val site: String,
    val type: String,
    val imageUrl: String?,
    val imageUrlLogoRight: String?,
    val imageUrlLogoLeft: String?,
    val labelVS: String
) {
    /**
     * Empty companion, so extension functions can be called as TicketData.name().
     */
    companion object
}
