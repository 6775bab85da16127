package com.torsano.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import app.playeractions.LikeAction

/**
 * Writes a [LikeAction] into [resultState] when [visible] is set and [showState] is true,
 * otherwise writes null.
 */
class DrawableStateUpdater(
    private val visible: Boolean,
    private val drawable: StorytellerDrawable,
    private val showState: State<Boolean>,
    private val sizeState: State<Int>,
    private val enabledState: State<Boolean>,
    private val owner: ClipItemFragment,
    private val resultState: MutableState<LikeAction?>,
) {

    /**
     * sizeState and enabledState are read only when both conditions hold. Otherwise resultState is
     * always cleared to null.
     */
    fun update() {
        val likeAction = if (visible) {
            if (showState.value) {
                // A new action is built on each call from the current size and enabled values.
                LikeAction(drawable, sizeState.value, enabledState.value, IndiaProduct(owner))
            } else {
                null
            }
        } else {
            null
        }
        resultState.value = likeAction
    }
}
