/*
 * Returns the preferences provider's current value from the component held by ComponentHolder2,
 * cast to AppComponent.
 */
package com.torsano.search

import app.di2.AppComponent
import app.di2.ComponentHolder2

object DefaultServiceProvider : Function0<Any?> {

    override fun invoke(): Any? {
        val component = ComponentHolder2.storytellerComponent() as AppComponent
        return component.preferencesProvider.get()
    }
}
