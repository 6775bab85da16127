/*
 * Maps clips and stories to TileModel values, filling its fields by position.
 */
package app.storyteller.ui

import com.torsano.domain.entities.stories.Story
import com.torsano.size.SizeClass
import com.torsano.domain.entities.clips.Clip

/**
 * A clip id containing placeholder in any case marks a placeholder, and the small thumbnail fills
 * profileImage. Clips are never pinned and show unread only when unread and the flag is true.
 */
fun List<Clip>.toTiles(
    showUnreadIndicator: Boolean = false,
) =
    map { clip ->

        TileModel(
            clip.id,
            clip.id.contains("placeholder", ignoreCase = true),
            clip.thumbnails,
            clip.thumbnails.getThumbnail(SizeClass.SMALL),
            clip.title,
            !clip.read && showUnreadIndicator,
            clip.isLive,
            false,
            alwaysLiveUnread = clip.isLive
        )
    }

/**
 * Stories keep their own placeholder and pinned flags and never set alwaysLiveUnread.
 */
fun Story.toTile() = TileModel(
    id,
    isPlaceholder,
    thumbnails,
    profilePictureUri,
    titles.longDisplay,
    !isRead,
    isLive,
    isPinned,
    false
)
