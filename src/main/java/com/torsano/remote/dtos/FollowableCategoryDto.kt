/*
 * Decodes a followable category from the API, with defaults for absent fields, and maps it onto a
 * domain Category through toEntity.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.Category
import kotlinx.serialization.Serializable

/**
 * A category that a clip belongs to and that the user may follow.
 */
@Serializable
data class FollowableCategoryDto(
    val id: String,
    val name: String,
    val externalId: String? = null,
    val type: String? = null,
    val placement: String? = null,
    val isFeatured: Boolean = false,
    val isFollowable: Boolean = false,
    val isFollowing: Boolean = false,
    val action: ClipActionDto? = null,
    val url: String? = null,
    val displayTitle: String? = null,
    val availableForNavigation: Boolean = false,
) {
    /**
     * Arguments are positional and must follow Category's constructor order; the empty list, false
     * and null in the middle are fixed, not read from the wire.
     */
    fun toEntity() = Category(
        id, name, externalId, type, emptyList(), false, null, placement,
        isFeatured, isFollowable, isFollowing, action?.toClipAction(), url, displayTitle, availableForNavigation
    )
}
