package com.torsano.engagement

import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.flow.factory.Endpoint

internal class RepositoryLookupLambda(private val owner: StoryPageFragment) : Function0<Any> {
    override fun invoke(): Any =
        (ComponentHolder2.storytellerComponent() as AppComponent).repositoryFactory().create((this.owner.scope as Endpoint))
}
