package clip

import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.remote.dtos.ReadStatus
import com.torsano.size.SizeClass

/**
 * The clips as the tiles of a clips list, which the story list adapter shows: each clip stands as
 * a one-page clip story with the clip's id, title, thumbnails, read and live state. Placeholder clips
 * (an id naming a placeholder) are left out unless showPlaceholders is set.
 */
fun List<Clip>.filter(showPlaceholders: Boolean): List<Story> =
    filter { showPlaceholders || !it.id.contains("placeholder", ignoreCase = true) }
        .map { clip ->
            Story(
                id = clip.id,
                titles = StoryTitles(clip.title),
                profilePictureUri = clip.thumbnails.getThumbnail(SizeClass.SMALL),
                readStatus = if (clip.read) ReadStatus.READ else ReadStatus.UNREAD,
                pageCount = 1,
                thumbnails = clip.thumbnails,
                categories = clip.categories,
                isLive = clip.isLive,
                isClip = true,
            )
        }
