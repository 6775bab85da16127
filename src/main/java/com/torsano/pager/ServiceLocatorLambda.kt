/*
 * Returns analytics from the global component holder, cast to AppComponent, on each call.
 */
package com.torsano.pager

import app.di2.AppComponent
import app.di2.ComponentHolder
object ServiceLocatorLambda : () -> Any? {
    override fun invoke(): Any? {
        return (ComponentHolder.storytellerComponent as AppComponent).analytics
    }
}
