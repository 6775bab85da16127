package com.torsano.pager

/**
 * Returns true when [storyIsDark] is true and [pageLoadingState] is false.
 */
class AndNotLambda(
    private val storyIsDark: Boolean,
    private val pageLoadingState: Boolean,
) : () -> Boolean {

    /**
     * Both flags are captured at construction, so the result never changes between calls.
     */
    override fun invoke(): Boolean = storyIsDark && !pageLoadingState
}
