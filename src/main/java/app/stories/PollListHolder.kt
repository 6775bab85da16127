package app.stories

import com.torsano.api.StoryApi
import com.torsano.remote.dtos.PollDto

class PollListHolder(
    val api: StoryApi,
) {
    /**
     * The polls of the last loaded row; null until the first load with polls.
     */
    var polls: List<PollDto>? = null
}
