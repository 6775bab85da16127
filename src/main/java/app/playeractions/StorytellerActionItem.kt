/*
 * Routes a player action to its composable: likes and shares are drawn, and any other action,
 * FollowAction included, draws nothing.
 */
package app.playeractions

import androidx.compose.runtime.Composable
import com.torsano.theme.UiTheme

@Composable
internal fun StorytellerActionItem(
    storyPlayerAction: StoryPlayerAction,
    theme: UiTheme,
) {
    when (storyPlayerAction) {
        is LikeAction -> StorytellerLikeAction(storyPlayerAction)
        is ShareAction -> StorytellerShareAction(storyPlayerAction)
        else -> {}
    }
}
