/*
 * Initialises model.analyticsLazy, runs checkMainThread, then returns an empty string.
 */
package com.torsano.pager

import app.inject.checkMainThread

class EmptyStringLambda(val model: StoryPagerBaseActivity) : () -> String {
    override fun invoke(): String {
        model.analyticsLazy.value
        checkMainThread()
        return ""
    }
}
