package com.torsano.engagement

import di.ScopedComponent

class ScopeGetterLambda(private val pageHolder: StoryPageFragment) : Function0<Any?> {
    
    override fun invoke(): Any? {
        // Throws ClassCastException if the page's scope is not a ScopedComponent.
        return (pageHolder.scope as ScopedComponent).provide()
    }
}
