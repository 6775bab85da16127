package com.torsano.scope

import app.constants.Constants
import app.di2.StoryDataContainer
import app.flow.factory.StorytellerLauncher

/**
 * Returns the story service of the [StoryDataContainer] held lazily by
 * [StorytellerLauncher].
 *
 * @property owner the launcher whose lazy container is read.
 */
internal class ResolveServiceLambda(
    private val owner: StorytellerLauncher,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Reading `value` creates the lazy container on first access; the casts throw
        // ClassCastException if it is not a StoryDataContainer.
        val containerSource = owner.settingsLazy.value as Constants
        val loader = containerSource as StoryDataContainer
        return loader.storyService
    }
}
