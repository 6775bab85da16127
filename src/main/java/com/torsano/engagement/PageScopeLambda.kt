package com.torsano.engagement

internal class PageScopeLambda(private val owner: EngagementFragment) : Function0<Any> {
    // The component of the page's scope.
    override fun invoke(): Any = this.owner.component
}
