/*
 * Converts a serialized clip action into a domain ClipAction, or null when no usable target
 * results.
 */
package com.torsano.remote.dtos

import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.settings.entities2.NavigationTarget
import kotlinx.serialization.Serializable

@Serializable
data class ClipActionDto(
    val url: String?,
    val text: String?,
    val playStoreBundleId: String?,
    val type: ActionTypeDto
) {
    fun toClipAction(): ClipAction? {
        // Matches type's name to a NavigationTarget ignoring case, so unknown names fall back to
        // NONE.
        val navigationTarget = NavigationTarget.entries
            .firstOrNull { it.name.equals(type.name, ignoreCase = true) }
            ?: NavigationTarget.NONE
        if (navigationTarget == NavigationTarget.NONE) return null
        // A WEB action needs a url; null or blank means it is dropped.
        if (navigationTarget == NavigationTarget.WEB && url.isNullOrBlank()) {
            return null
        }
        return ClipAction(
            type = navigationTarget,
            url = url,
            text = text,
            playStoreBundleId = playStoreBundleId
        )
    }
}
