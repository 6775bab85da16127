/*
 * Holds a mutable list of clips that stays empty until a caller assigns it.
 */
package app.stories

import com.torsano.api.StoryApi
import com.torsano.domain.entities.clips.Clip

class ClipListHolder(
    private val authorizedApiService: StoryApi,
) {
    var clips: List<Clip> = emptyList()
}
