/*
 * Loads a story row either through a search query or through a single story lookup, and stores the
 * result in storyRow. Each call overwrites storyRow. fetchStory turns the request's filter
 * settings into query strings for the search API. loadStory calls one lookup endpoint and wraps
 * its single story into a one-element row.
 */
package app.stories

import com.torsano.api.StoryApi
import com.torsano.api2.SearchApi
import com.torsano.remote.common.getOrDefault
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.search.DateFilter
import com.torsano.search.SearchInput

class StoryRowLoader(
    internal val authorizedApiService: StoryApi,
    private val searchAuthorizedApiService: SearchApi,
) {
    var storyRow: StoryRowDto? = null

    suspend fun fetchStory(request: SearchInput, headers: Map<String, String>) {
        val filter = request.filterSettings
        val sortOrder: String = filter.sortOrder.serializedValue
        val searchOrder: String = filter.searchOrder.queryValue
        // The ALL filter is sent as the literal "all"; every other filter sends its queryValue.
        val datePosted =
            if (filter.datePosted == DateFilter.ALL) "all" else filter.datePosted.queryValue
        this.storyRow = searchAuthorizedApiService.searchStories(request.searchQuery, sortOrder, searchOrder, datePosted, headers)
    }

    fun loadStory(
        storyId: String?,
        storyPageId: String?,
        externalStoryId: String?,
        userToken: String?,
    ) {
        // Lookup priority is externalStoryId, then storyId, then storyPageId, so later ids are
        // ignored when an earlier one is set. If all three are null, the call throws.
        val response = when {
            externalStoryId != null -> authorizedApiService.getStoryByExternalId(externalStoryId, userToken)
            storyId != null -> authorizedApiService.getStory(storyId, userToken)
            storyPageId != null -> authorizedApiService.getStoryByPageId(storyPageId, userToken)
            else -> throw UnsupportedOperationException("Either storyId or pageId must not be null.")
        }

        // When getOrDefault yields null, storyRow becomes null, which clears any earlier row.
        this.storyRow = response.getOrDefault(null)?.let { StoryRowDto(listOf(it), false) }
    }
}
