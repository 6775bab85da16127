package com.torsano.scope

import app.constants.Constants
import app.di2.AppComponent2
import app.flow.factory.StorytellerDataSource
import app.flow.factory.StorytellerLauncher

/**
 * Returns the data source of the global scope container (an [AppComponent2]) held lazily by
 * [StorytellerLauncher].
 *
 * @property owner the launcher whose lazy container is read.
 */
internal class ResolveServiceLambda(
    private val owner: StorytellerLauncher,
) : Function0<StorytellerDataSource> {
    override fun invoke(): StorytellerDataSource {
        // Reading `value` creates the lazy container on first access; the casts throw
        // ClassCastException if it is not an AppComponent2.
        val containerSource = owner.settingsLazy.value as Constants
        val loader = containerSource as AppComponent2
        return loader.dataSource.get() as StorytellerDataSource
    }
}
