package com.torsano.pager

import app.di2.EndpointComponent

class ComponentProvider(private val owner: ClipPagerFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        // Throws ClassCastException when componentLazy's value is not an EndpointComponent.
        val component = owner.appComponentLazy.value as EndpointComponent
        val repository = component.repository
        return repository
    }
}
