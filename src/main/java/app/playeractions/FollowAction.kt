/*
 * Holds a follow control's state for the story player: visibility, followed state, optional icon,
 * and two callbacks.
 */
package app.playeractions

import com.torsano.domain.entities.theme.builders.ThemeBuilder

internal data class FollowAction(
    val showFollowButton: Boolean,
    val isFollowed: Boolean,
    val imageResource: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
    val onFollowClicked: () -> Unit,
    val onOpenCategoryPage: () -> Unit
) : StoryPlayerAction()
