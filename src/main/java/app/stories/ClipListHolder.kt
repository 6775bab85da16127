package app.stories

import com.torsano.api.StoryApi

class ClipListHolder(
    private val authorizedApiService: StoryApi,
) {
    /**
     * Current clips; starts empty, never null, until a caller replaces it.
     */
    var clips: List<Clip> = emptyList()
}
