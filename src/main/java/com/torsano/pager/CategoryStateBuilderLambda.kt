/*
 * Publishes the follow-category action for the current clip into a Compose state. When the visible
 * flag is set, it builds a FollowAction from the has-more and collapsed flags. It adds a drawable
 * built from the clip's category URL and handlers bound to the fragment. Otherwise it writes null.
 */
package com.torsano.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playeractions.FollowAction
import kotlinx.coroutines.CoroutineScope
import com.torsano.domain.entities.theme.builders.ThemeBuilder

internal class CategoryStateBuilderLambda(
    private val visibleState: MutableState<Boolean>,
    private val hasMoreState: MutableState<Boolean>,
    private val collapsedState: State<Boolean>,
    private val fragment: ClipFragment,
    private val resultState: MutableState<FollowAction?>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The state values are read once per run, so later changes are picked up only when this
        // runs again.
        val value = if (visibleState.value) {
            FollowAction(
                hasMoreState.value,
                collapsedState.value,
                ThemeBuilder.StorytellerResource.StorytellerDrawable.fromUrl(fragment.categoryFollowViewModel.followFeatureCategoryUseCase.getClipCategoryUrl(fragment.categoryFollowViewModel.clip)),
                CategoryFollowAction(fragment),
                StoryFragmentNoOpLambda(fragment)
            )
        } else {
            null
        }
        // Observers of resultState see either the new action or null.
        resultState.value = value
    }
}
