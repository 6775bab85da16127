/*
 * Holds one clip as decoded from JSON by kotlinx.serialization, with nested thumbnail, link,
 * action and category objects.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out of the JSON: a missing sortOrder becomes Int.MAX_VALUE, a
 * missing likeCount becomes -1 and a missing isLive becomes false. The JSON keys categories and
 * clipCategories fill navigableCategories and followableCategories.
 */
@Serializable
data class ClipDto(
    val id: String,
    val externalId: String? = null,
    val playcardUrl: String,
    val url: String,
    val thumbnails: ThumbnailsDto,
    val description: String?,
    val shareCountDisplay: String,
    val shareCount: Int,
    val likeCountDisplay: String = "",
    val sortOrder: Int = Int.MAX_VALUE,
    val likeCount: Int = -1,
    val links: ClipLinksDto,
    @SerialName(value = "categories")
    val navigableCategories: List<String>,
    val action: ClipActionDto? = null,
    val primaryAction: ClipActionDto? = null,
    val secondaryAction: ClipActionDto? = null,
    val duration: Int,
    @SerialName(value = "clipCategories")
    val followableCategories: List<FollowableCategoryDto>,
    val isLive: Boolean = false
)
