/*
 * Carries a like control's icon, count, liked state and click callback.
 */
package app.playeractions

import com.torsano.domain.entities.theme.builders.ThemeBuilder

internal data class LikeAction(
    val icon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
    val likeCount: Int,
    val isLiked: Boolean,
    val onClick: () -> Unit,
) : StoryPlayerAction()
