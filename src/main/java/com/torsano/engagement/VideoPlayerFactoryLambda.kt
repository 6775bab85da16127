/*
 * Asks the app component's preferences for the player factory matching the fragment's scope; a
 * component that is not an AppComponent makes the cast throw.
 */
package com.torsano.engagement

import app.di2.AppComponent
import app.di2.ComponentHolder2

internal class VideoPlayerFactoryLambda(private val fragment: ImagePageFragment) :
    Function0<PlayerFactory> {
    override operator fun invoke(): PlayerFactory =
        (ComponentHolder2.storytellerComponent() as AppComponent)
            .preferences.playerFor(fragment.scopeLazy.value)
}
