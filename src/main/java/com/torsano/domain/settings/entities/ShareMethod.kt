package com.torsano.domain.settings.entities

/**
 * How a page is shared. LINK and MEDIA match the server's share methods by name; PUBLIC_LINK and
 * GRAPHIC are the player's own share modes.
 */
enum class ShareMethod {
    LINK,
    MEDIA,
    PUBLIC_LINK,
    GRAPHIC;

    companion object
}
