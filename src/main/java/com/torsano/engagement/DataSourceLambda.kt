package com.torsano.engagement

class DataSourceLambda(private val fragment: EngagementFragment) : () -> Any? {
    /**
     * Resolves overlayLazy on the first call.
     */
    override fun invoke(): Any? = fragment.datasourceManager.load(fragment.overlayLazy.value)
}
