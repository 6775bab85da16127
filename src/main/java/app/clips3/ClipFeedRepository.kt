/*
 * Fetches clip feeds from two remote APIs and turns the returned DTOs into domain ClipFeed
 * objects. Search requests go through SearchApi and id lookups through ClipFeedApi; both send the
 * user's custom attributes as query parameters and pass their response DTO to one shared mapper.
 * The mapper filters the clips and builds Clip and Category values, copying most fields from the
 * DTO as they are.
 */
package app.clips3

import com.torsano.remote.common.getOrDefault
import attributemap.queryParametersOf
import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.clips.ClipFeed
import app.clips.data.ClipsRemoteDataSource
import com.torsano.api2.SearchApi
import com.torsano.clipfeed2.ClipFeedApi
import com.torsano.clipsapi.ClipFilter
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.usecases.attributes.UserAttributes
import com.torsano.remote.dtos.ClipFeedDto
import com.torsano.search.DateFilter
import com.torsano.search.SearchInput

class ClipFeedRepository(
    private val clipsApi: ClipFeedApi,
    private val searchApi: SearchApi,
    private val userAttributes: UserAttributes
) : ClipsRemoteDataSource {

    /**
     * Keeps the feed's id, title and isComplete and maps each clip that survives the filter;
     * isFollowable and isFeatured are always null, a null description becomes an empty string, and
     * each followable category gets an empty child list, false and null in its fourth-to-sixth
     * slots.
     */
    private fun toClipFeed(dto: ClipFeedDto): ClipFeed {
        // ClipFilter itself is passed to filter as the predicate, so only clips it accepts reach
        // the mapping below.
        val clipFilter = ClipFilter

        return ClipFeed(
            id = dto.id,
            title = dto.title,
            clips = dto.clips.filter(clipFilter).map { clip ->
                Clip(
                    id = clip.id,
                    externalId = clip.externalId,
                    playcardUrl = clip.playcardUrl,
                    url = clip.url,
                    thumbnails = Thumbnails(clip.thumbnails.small, clip.thumbnails.medium, clip.thumbnails.large),
                    description = clip.description.orEmpty(),
                    isFollowable = null,
                    isFeatured = null,
                    likeCount = clip.likeCount,
                    likeValue = clip.likeCountDisplay,
                    shareCount = clip.shareCount,
                    shareValue = clip.shareCountDisplay,
                    sortOrder = clip.sortOrder,
                    link = clip.links.link,
                    navigableCategories = clip.navigableCategories,
                    // The personalized flag comes from the feed, not from the single clip
                    isPersonalized = dto.isPersonalized ?: false,
                    primaryAction = (clip.primaryAction ?: clip.action)?.toClipAction(),
                    secondaryAction = clip.secondaryAction?.toClipAction(),
                    duration = clip.duration,
                    followableCategories = clip.followableCategories.map { category ->
                        Category(
                            category.id,
                            category.name,
                            category.externalId,
                            category.type,
                            emptyList(),
                            false,
                            null,
                            category.placement,
                            category.isFeatured,
                            category.isFollowable,
                            category.isFollowing,
                            category.action?.toClipAction(),
                            category.url,
                            category.displayTitle,
                            category.availableForNavigation
                        )
                    },
                    isLive = clip.isLive
                )
            },
            isComplete = dto.isComplete
        )
    }

    /**
     * Every part of a null or partial SearchInput falls back to an empty string, so the search
     * call always receives non-null strings.
     */
    override suspend fun fetchClipFeed(request: SearchInput?): ClipFeed {
        val query: String = request?.searchQuery ?: ""
        val sortOrder: String = request?.filterSettings?.sortOrder?.serializedValue ?: ""
        val resolveDatePosted: DateFilter? = request?.filterSettings?.datePosted
        // DateFilter.ALL is sent as the literal "all", any other filter as its queryValue, and a
        // missing filter as "".
        val datePostedQueryResolved: String =
            resolveDatePosted?.let { if (it == DateFilter.ALL) "all" else it.queryValue } ?: ""

        // The sort direction is fixed to "descending"; only the sort field comes from the request.
        val response = searchApi.searchClips(
            query = query,
            sorting = sortOrder,
            order = "descending",
            timeWindow = datePostedQueryResolved,
            userAttributes = queryParametersOf(userAttributes.customAttributes)
        )
        return toClipFeed(response)
    }

    override suspend fun fetchClipFeedById(id: String): ClipFeed {
        // The attributes are read again on every call, so changes to customAttributes apply to the
        // next fetch.
        val clipFeedResponse = clipsApi.fetchClips(id, queryParametersOf(userAttributes.customAttributes))
        // ClipFeedDto.empty is the getOrDefault default and also stands in for a null result, so
        // the mapper never gets null.
        return toClipFeed(clipFeedResponse.getOrDefault(ClipFeedDto.empty) ?: ClipFeedDto.empty)
    }

}
