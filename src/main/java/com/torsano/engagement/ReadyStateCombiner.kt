package com.torsano.engagement

/**
 * Yields true when the first flag is set and neither of the other two is.
 */
class ReadyStateCombiner : suspend (Boolean, Boolean, Boolean) -> Boolean {

    /**
     * An animating view or an error vetoes readiness even after the image loads.
     */
    override suspend fun invoke(imageReady: Boolean, hasAnimatingViews: Boolean, hasError: Boolean): Boolean {
        return imageReady && !hasAnimatingViews && !hasError
    }
}
