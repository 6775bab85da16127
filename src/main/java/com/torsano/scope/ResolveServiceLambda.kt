package com.torsano.scope

import app.di2.EndpointComponent
import app.flow.factory.StorytellerDataSource
import app.flow.factory.StorytellerLauncher

/**
 * Returns the data source of the global scope container (an [EndpointComponent]) held lazily by
 * [StorytellerLauncher].
 *
 * @property owner the launcher whose lazy container is read.
 */
internal class ResolveServiceLambda(
    private val owner: StorytellerLauncher,
) : Function0<StorytellerDataSource> {
    override fun invoke(): StorytellerDataSource {
        // Reading `value` creates the lazy container on first access; the casts throw
        // ClassCastException if it is not an EndpointComponent.
        val containerSource = owner.settingsLazy.value
        val loader = containerSource as EndpointComponent
        return loader.dataSource.get() as StorytellerDataSource
    }
}
