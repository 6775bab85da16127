package ads

import com.torsano.domain.entities.stories.Story
import javax.inject.Inject

/**
 * The orders of the stories list: stories by their sort order (those without one last), and read
 * states with the unread or the read stories first. Sorting is stable, so ties keep their order.
 */
class OrderStoriesUseCase @Inject constructor() {

    companion object {
        val comparator: Comparator<Story> = compareBy(nullsLast()) { it.sortOrder }

        internal val UNREAD_FIRST: Comparator<StoryReadStatus> = compareBy { it.isRead }

        internal val READ_FIRST: Comparator<StoryReadStatus> = compareByDescending { it.isRead }
    }
}
