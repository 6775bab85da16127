/*
 * Display state for one tile, built by the clip and story mappers, and as a data class it compares
 * by all nine fields.
 */
package app.storyteller.ui

import com.torsano.domain.entities.thumbnails.Thumbnails

data class TileModel(
    val id: String,
    val placeholder: Boolean,
    val url: Thumbnails,
    val profileImage: String,
    val title: String,
    val unread: Boolean,
    val live: Boolean,
    val pinned: Boolean,
    val alwaysLiveUnread: Boolean,
)
