package com.torsano.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playeractions.FollowAction
import com.torsano.domain.entities.theme.builders.ThemeBuilder

class CategoryStateBuilderLambda(
    private val visibleState: MutableState<Boolean>,
    private val hasMoreState: MutableState<Boolean>,
    private val collapsedState: State<Boolean>,
    private val fragment: ClipItemFragment,
    private val resultState: MutableState<Any?>
) {
    /**
     * Publishes a FollowAction built from the current states, or null when not visible.
     */
    suspend operator fun invoke() {
        val value = if (visibleState.value) {
            FollowAction(
                hasMoreState.value,
                collapsedState.value,
                ThemeBuilder.StorytellerResource.StorytellerDrawable.fromUrl(fragment.storytellerViewModel.followFeatureCategoryUseCase.getClipCategoryUrl(fragment.storytellerViewModel.clip)),
                CategoryFollowAction(fragment),
                StoryFragmentNoOpLambda(fragment)
            )
        } else {
            null
        }
        // Always overwrites resultState, so hiding clears any previous action.
        resultState.value = value
    }
}
