package com.torsano.pager

import di.ScopeComponent

class StoryScopeLambda(
    private val owner: StoryFragment,
) : () -> Any? {
    /**
     * Throws ClassCastException if the scope is not a ScopeComponent.
     */
    override fun invoke(): Any? = (owner.getScope() as ScopeComponent).scopeDependencies()
}
