/*
 * Forces model.analyticsLazy, checks for the main thread, and returns an empty string.
 */
package com.torsano.pager

import app.inject.checkMainThread

class EmptyStringProvider(val model: StoryPagerBaseActivity) : () -> String {
    override fun invoke(): String {
        model.analyticsLazy.value
        checkMainThread()
        return ""
    }
}
