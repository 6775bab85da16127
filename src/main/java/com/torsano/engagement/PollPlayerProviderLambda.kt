/*
 * Casts the quiz fragment's data scope to EndpointComponent and returns the value of its banner
 * provider cast to PollPlayer.
 */
package com.torsano.engagement

import core.PollPlayer
import app.di2.EndpointComponent

internal class PollPlayerProviderLambda(private val fragment: QuizFragment) :
    Function0<PollPlayer> {
    override operator fun invoke(): PollPlayer =
        (fragment.dataScope.value as EndpointComponent)
            .banner
            .get() as PollPlayer
}
