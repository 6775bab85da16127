/*
 * Gets the player factory from the quiz fragment's data scope; a scope that is not an
 * EndpointComponent makes the cast throw.
 */
package com.torsano.engagement

import app.di2.EndpointComponent

internal class PlayerFactoryProviderLambda(private val fragment: QuizFragment) :
    Function0<PlayerFactory> {
    override operator fun invoke(): PlayerFactory =
        (fragment.dataScope.value as EndpointComponent)
            .playerFactory()
}
