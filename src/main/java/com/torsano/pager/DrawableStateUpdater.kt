/*
 * Derives an optional like action from the current values of Compose states and publishes it to a
 * mutable state, either as a suspend function or as a plain call.
 */
package com.torsano.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import app.playeractions.LikeAction
import kotlinx.coroutines.CoroutineScope

/**
 * Writes a [LikeAction] into [resultState] when [visible] is set and [showState] is true,
 * otherwise writes null.
 */
internal class DrawableStateUpdater(
    private val visible: Boolean,
    private val drawable: StorytellerDrawable,
    private val showState: State<Boolean>,
    private val sizeState: State<Int>,
    private val enabledState: State<Boolean>,
    private val owner: ClipFragment,
    private val resultState: MutableState<LikeAction?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and runs update without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) = update()


    fun update() {
        val likeAction = if (visible) {
            if (showState.value) {
                // State values are read on each call, so later changes show only after the next
                // update.
                LikeAction(drawable, sizeState.value, enabledState.value, ClipLikeToggleLambda(owner))
            } else {
                null
            }
        } else {
            null
        }
        resultState.value = likeAction
    }
}
