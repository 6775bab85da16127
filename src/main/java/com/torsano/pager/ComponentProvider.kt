package com.torsano.pager

import app.di2.AppComponent2

class ComponentProvider(private val owner: ClipPagerFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        // Throws ClassCastException when componentLazy's value is not an AppComponent2.
        val component = owner.appComponentLazy.value as AppComponent2
        val repository = component.repository
        return repository
    }
}
