package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * A story as the stories API sends it; StoryLoader.mapStories turns it into a Story.
 */
@Serializable
data class StoryDto(
    val id: String,
    val title: String = "",
    val titles: StoryTitlesDto? = null,
    val profilePictureUri: String = "",
    val deepLink: String? = null,
    val thumbnails: ThumbnailsDto = ThumbnailsDto(),
    val pages: List<PageDto> = emptyList(),
    val categories: List<FollowableCategoryDto> = emptyList(),
    val isLive: Boolean? = null,
    val isPinned: Boolean? = null,
    val publishedAt: String? = null,
    val expiresAt: Long? = null,
    val sortOrder: Int? = null,
)

/**
 * The story's display titles; a missing one falls back to the story's title.
 */
@Serializable
data class StoryTitlesDto(
    val shortTitle: String? = null,
    val longTitle: String? = null,
    val fullTitle: String? = null,
)

/**
 * One page of stories: hasMore tells whether the server holds more.
 */
@Serializable
data class StoryRowDto(
    val stories: List<StoryDto> = emptyList(),
    val hasMore: Boolean = false,
) {
    companion object {
        val EMPTY = StoryRowDto()
    }
}
