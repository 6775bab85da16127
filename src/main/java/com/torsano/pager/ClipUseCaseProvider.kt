/*
 * Looks up the shared dependency component, takes its repository handler, opens it for the
 * fragment's current endpoint value and returns the untyped result.
 */
package com.torsano.pager

import app.di2.ComponentHolder
import app.di2.EndpointComponent

/**
 * Opens the repository handler for the fragment's endpoint.
 */
class ClipUseCaseProvider(
    private val fragment: StoryFragment,
) : () -> Any? {
    override fun invoke(): Any? {
        val component = ComponentHolder.sharedComponent as EndpointComponent
        val repositoryHandler = component.getRepositoryHandler()
        return repositoryHandler.open(fragment.endpoint.value)
    }
}
