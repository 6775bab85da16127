/*
 * Casts the fragment's scope to ScopeComponent, which throws ClassCastException for any other
 * type, and returns its scope dependencies.
 */
package com.torsano.pager

import app.di2.EndpointComponent as ScopeComponent

class StoryScopeLambda(
    private val owner: StoryFragment,
) : () -> Any? {
    override fun invoke(): Any? = (owner.getScope() as ScopeComponent).scopeDependencies()
}
