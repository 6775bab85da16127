/*
 * Carries a share control's icon, count and click callback.
 */
package app.playeractions

import com.torsano.domain.entities.theme.builders.ThemeBuilder

data class ShareAction(
    val icon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
    val shareCount: Int,
    val onClick: () -> Unit,
) : StoryPlayerAction()
